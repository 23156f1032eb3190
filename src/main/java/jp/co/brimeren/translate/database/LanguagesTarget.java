/*
 * Link rows that tie a source language, through the languages_id column, to a language it may be
 * translated into. findTargetIds collects the target ids for one source language.
 */
package jp.co.brimeren.translate.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "languages_target")
public class LanguagesTarget extends Model implements Serializable {

    @Column(name = "target_id")
    public int targetId;

    public static List<Integer> findTargetIds(long languagesId) {
        // Sorted by target_id so that callers receive the ids in ascending order, e.g. rows 5, 3
        // give [3, 5].
        List<LanguagesTarget> targets = new Select().from(LanguagesTarget.class)
                .where("languages_id=?", languagesId).orderBy("target_id").execute();

        List<Integer> ids = new ArrayList<>();
        for (LanguagesTarget target : targets) {
            ids.add(target.targetId);
        }
        return ids;
    }
}
