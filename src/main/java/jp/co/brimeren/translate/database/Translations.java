/*
 * Translation history. Each row holds the source text, its translation and its back-translation,
 * both language rows, a creation time and a Clips row whose priority sets its place in the list.
 * findAllOrderedByPriority inner-joins clips, so it returns only rows that have a clip.
 * saveWithClip gives a new row its clip, and deleteWithClip removes the clip before the row
 * itself.
 */
package jp.co.brimeren.translate.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.brimeren.translate.payload.TextTriple;

@Table(name = "translations")
public class Translations extends Model implements Serializable {

    @Column(name = "original_text")
    public String originalText;

    @Column(name = "translation_text")
    public String translationText;

    @Column(name = "retranslation_text")
    public String retranslationText;

    @Column(name = "from_language_id")
    public Languages fromLanguage;

    @Column(name = "to_language_id")
    public Languages toLanguage;

    @Column(name = "clip_id", onDelete = Column.ForeignKeyAction.SET_NULL)
    public Clips clip;

    @Column(name = "created_at")
    public Date createdAt;

    public Translations() {
    }

    /**
     * Copies only the three texts. The languages, clip and createdAt stay null until the caller
     * sets them or saveWithClip runs.
     */
    public Translations(TextTriple text) {
        originalText = text.original;
        translationText = text.translation;
        retranslationText = text.retranslation;
    }

    public static List<Translations> findAllOrderedByPriority() {
        String clipAlias = Clips.class.getSimpleName();
        Select select = new Select();
        From from = select.from(Translations.class);

        // 履歴のクリップを優先順でjoinする
        String condition = String.format("%s = %s.%s",
                "clip_id", clipAlias, "Id");
        // Because this is an inner join, translations whose clip_id is null are left out of the
        // result.
        from.innerJoin(Clips.class).as(clipAlias).on(condition);

        // DESCで、優先度順に大きい値を先に
        String order = String.format("%s.%s DESC", clipAlias, "priority");
        from.orderBy(order);

        return from.execute();
    }

    public void saveWithClip() {
        // The clip is saved first so that it has an id before this row stores it in clip_id.
        Clips clip = new Clips();
        clip.save();

        this.clip = clip;
        this.createdAt = new Date();
        save();
    }

    public void deleteWithClip() {
        // The clip is deleted before the translation, and the field is cleared so that delete()
        // does not refer to a removed clip.
        if (clip != null) {
            clip.delete();
            clip = null;
        }
        delete();
    }
}
