/*
 * Shows the saved clips as a searchable list and opens a clip's translation when its row is
 * tapped. onCreate binds the views, builds the adapter, wires the search box and logs a view
 * event. Each onResume reloads the clips through refreshList, which picks the empty-state wording,
 * shows or hides the search box and reapplies the current query. It then calls
 * invalidateOptionsMenu, so onCreateOptionsMenu checks the clip count again and offers edit and
 * delete-all only while clips exist. Confirming the delete-all dialog removes every clip and
 * closes the screen.
 */
package jp.co.brimeren.translate.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.dialog.AlertDialogBuilder;
import jp.co.brimeren.translate.ui.dialog.AlertDialogFragment;
import jp.co.brimeren.translate.ui.dialog.DialogItemListener;

/**
 * クリップ一覧アクティビティ
 */
public class ClipListActivity extends ContentModeActivity implements DialogItemListener {

    @Bind(R.id.search)
    protected SearchView searchView;

    @Bind(android.R.id.list)
    protected ListView listView;

    @Bind(android.R.id.empty)
    protected TextView emptyText;

    private ClipListAdapter adapter;

    @Override
    protected String getScreenName() {
        return "クリップ一覧";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though setupSearch shows the
        // search text field expanded rather than as an icon.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_clip_list);

        ButterKnife.bind(this);
        setupToolbar();
        // The adapter must exist before logViewEvent and onCreateOptionsMenu run, because both
        // read its counts.
        updateContent();
        setupSearch();
        setContainer(ButterKnife.findById(this, R.id.banner));
        logViewEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the total clip count rather than the visible row count, so the menu stays while a
        // search hides every row.
        if (adapter.getTotalCount() > 0) {
            getMenuInflater().inflate(R.menu.activity_clip_list, menu);
        }
        // Returning true with nothing inflated leaves the menu empty when there are no clips.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_edit:
                startActivity(new Intent(this, ClipListEditActivity.class));
                break;
            case R.id.menu_delete_all:
                showDeleteAllDialog();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
    }

    @OnItemClick(android.R.id.list)
    protected void onItemClick(int position) {
        startActivity(TranslationActivity.createIntent(this, adapter.getTranslation(position)));
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
    }

    @Override
    public void onDialogClick(String tag, int which) {
        // Reacts only to the dialog tagged by showDeleteAllDialog, and only to its positive
        // button. Cancel does nothing.
        if (TextUtils.equals(tag, "dialog_delete_all")) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                adapter.deleteAll();
                // After everything is deleted the screen closes instead of showing an empty list.
                finish();
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setTitle(R.string.clip_list);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void updateContent() {
        adapter = new ClipListAdapter(this);
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);
        listView.setEmptyView(emptyText);
    }

    private void setupSearch() {
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new ClipSearchQueryListener(this));
    }

    private void refreshList() {
        updateEmptyText();
        updateSearchView();
    }

    private void updateEmptyText() {
        adapter.reload();
        // Clips exist but no rows are shown only when a query matches nothing, so that case gets
        // search_empty. With no clips at all, clip_empty is shown.
        emptyText.setText(adapter.getTotalCount() > 0 ? R.string.search_empty : R.string.clip_empty);
    }

    private void updateSearchView() {
        int visibility;
        if (adapter.getTotalCount() > 0) {
            visibility = View.VISIBLE;
        } else {
            // With no clips, the query is cleared and submitted before the search box is hidden,
            // so no stale filter remains.
            searchView.setQuery("", true);
            visibility = View.GONE;
        }
        searchView.setVisibility(visibility);
        // reload has just replaced the adapter's rows with the full list, so the current query is
        // applied again here.
        filterList(searchView.getQuery().toString());
    }

    /**
     * Package-private. An empty or null query is passed to the filter as null, and any other text
     * is passed as is.
     */
    void filterList(String query) {
        if (TextUtils.isEmpty(query)) {
            adapter.getFilter().filter(null);
        } else {
            adapter.getFilter().filter(query);
        }
    }

    private void showDeleteAllDialog() {
        AlertDialogFragment.newInstance(new AlertDialogBuilder()
                .setMessageId(R.string.clip_delete_all_confirm)
                .setNegativeId(android.R.string.cancel)).show(getSupportFragmentManager(), "dialog_delete_all");
    }

    private void logViewEvent() {
        int count = adapter.getCount();
        // Caps the logged count at 10. For example, 25 rows log "10" and 3 rows log "3".
        if (count > 10) count = 10;
        analyticsTracker.trackEvent("Clip", "View", String.valueOf(count));
    }
}
