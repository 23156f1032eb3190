/*
 * Language rows, each with a code and a Japanese and an English name. getTargets reads the allowed
 * target ids from LanguagesTarget and loads those languages in id order. getName picks the name
 * that matches AppUtils.isJapanese. The static finders load a row by id or by code, and the rows
 * with ids 1 and 2 act as the default source and target.
 */
package jp.co.brimeren.translate.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.AppUtils;

@Table(name = "languages")
public class Languages extends Model implements Serializable {

    @Column(name = "code", unique = true)
    public String code;

    @Column(name = "name_ja", unique = true)
    public String nameJa;

    @Column(name = "name_en", unique = true)
    public String nameEn;

    // 選択可能な翻訳先ターゲットを取得
    public List<Languages> getTargets() {
        List<Integer> targetIds = LanguagesTarget.findTargetIds(getId());
        List<Languages> list;
        // When there are no target rows, a new empty list is returned and no query is run.
        if (targetIds.isEmpty()) {
            list = new ArrayList<>();
        } else {
            // Builds an inline IN list. For example, ids [3, 5] give "Id IN (3,5)"; the ids are
            // ints, so they are appended directly.
            StringBuilder where = new StringBuilder();
            where.append("Id").append(" IN (");
            for (int i = 0; i < targetIds.size(); i++) {
                if (i > 0) {
                    where.append(",");
                }
                where.append(targetIds.get(i));
            }
            where.append(")");

            list = new Select().from(Languages.class)
                    .where(where.toString()).orderBy("Id").execute();
        }
        return list;
    }

    // Language Name
    public String getName() {
        return (AppUtils.isJapanese()) ? nameJa : nameEn;
    }

    public static List<Languages> findAll() {
        return new Select().from(Languages.class).orderBy("Id").execute();
    }

    public static Languages findByCode(String code) {
        return new Select().from(Languages.class).where("code = ?", code).executeSingle();
    }

    /**
     * The defaults depend on which rows hold ids 1 and 2. AppPreferences falls back to these when
     * its stored id loads nothing.
     */
    public static Languages getDefaultFromLanguage() {
        return load(Languages.class, 1L);
    }

    public static Languages getDefaultToLanguage() {
        return load(Languages.class, 2L);
    }
}
