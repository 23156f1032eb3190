/*
 * Lets the user reorder clips by dragging and delete them by swiping or by checking rows and
 * choosing delete. updateContent builds a ClipListEditAdapter, gives it a check-change listener
 * and an empty-list callback, and attaches an ItemTouchHelper driven by SwipeItemTouchCallback to
 * the list. The delete menu item is visible only while at least one row is checked. The checked
 * flags survive activity recreation as a boolean array, and the drag order is written to the
 * database in onPause.
 */
package jp.co.brimeren.translate.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.recycler.DividerItemDecoration;
import jp.co.brimeren.translate.ui.recycler.SwipeItemTouchCallback;

/**
 * クリップ編集アクティビティ
 */
public class ClipListEditActivity extends ContentModeActivity {

    @Bind(R.id.recycler)
    protected RecyclerView recycler;

    @Bind(android.R.id.empty)
    protected TextView emptyText;

    private ClipListEditAdapter adapter;

    @Override
    protected String getScreenName() {
        return "クリップ編集";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_edit);

        ButterKnife.bind(this);
        setupToolbar();
        updateContent();
        setContainer(ButterKnife.findById(this, R.id.banner));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the drag order each time the screen leaves the foreground. saveOrder writes only
        // after a move has happened.
        adapter.saveOrder();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_clip_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem deleteItem = menu.findItem(R.id.menu_delete);
        // Runs whenever the menu is prepared, hiding delete while no row is checked.
        deleteItem.setVisible(adapter.getCheckedCount() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case R.id.menu_delete:
                adapter.deleteChecked();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<Boolean> checked = adapter.getChecked();
        // A Bundle stores primitive boolean arrays, so the List of Boolean is copied element by
        // element. Index i is still row i.
        boolean[] ary = new boolean[checked.size()];
        for (int i = 0; i < checked.size(); i++) {
            ary[i] = checked.get(i);
        }
        outState.putBooleanArray("check_list", ary);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the adapter already exists. Its fresh all-false flags are
        // replaced by the saved ones.
        boolean[] ary = savedInstanceState.getBooleanArray("check_list");
        if (ary != null) {
            List<Boolean> checked = new ArrayList<>();
            for (boolean check : ary) {
                checked.add(check);
            }
            adapter.setChecked(checked);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setTitle(R.string.clip_edit);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void updateContent() {
        adapter = new ClipListEditAdapter();
        adapter.setOnCheckedChangeListener(new ClipListCheckListener(this));
        adapter.setEmptyListener(new ClipListEmptyCallback(this));
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this));
        // The adapter keeps the helper in its touchHelper field, next to the ClipEditTouchListener
        // it attaches to every sort button.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(recycler);
        adapter.setTouchHelper(touchHelper);
        // The empty text is hidden here only when rows exist. Otherwise it stays as the layout has
        // it.
        if (adapter.getItemCount() > 0) {
            emptyText.setVisibility(View.GONE);
        }
    }
}
