/*
 * Clip rows whose priority sets the order of saved translations. Each new clip takes one more than
 * the highest stored priority.
 */
package jp.co.brimeren.translate.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;

import java.io.Serializable;

@Table(name = "clips")
public class Clips extends Model implements Serializable {

    @Column(name = "priority")
    public int priority;

    public Clips() {
        // 現在の最大値を取得しその値+1をpriorityに設定する
        From from = new Select().from(Clips.class);
        // Rewrites the clips SELECT * query into SELECT max(priority), so intQuery returns the
        // current maximum.
        String sql = from.toSql().replace("*", String.format("max(%s)", "priority"));
        priority = SQLiteUtils.intQuery(sql, null) + 1;
    }
}
