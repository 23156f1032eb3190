/*
 * Binds SettingsActivity's views to its field and handlers. The retranslation switch is stored in
 * retranslationSwitch and reports each checked change, and each of the ten row views forwards its
 * clicks to the matching onClick method. Every lookup uses findRequiredView, so the layout must
 * contain all eleven ids, or binding fails with the description naming the field or method. unbind
 * clears only the switch field; the listeners stay attached to their views.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class SettingsActivity$$ViewBinder<T extends jp.co.brimeren.translate.ui.SettingsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // One lookup serves both the field assignment and the listener, so the description string
    // names both uses.
    view = finder.findRequiredView(source, R.id.settings_retranslation_switch, "field 'retranslationSwitch' and method 'onCheckedChangedRetranslationSwitch'");
    // castView checks that the view fits the field's type, here a Switch, before assigning it.
    target.retranslationSwitch = finder.castView(view, R.id.settings_retranslation_switch, "field 'retranslationSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(

          android.widget.CompoundButton buttonView, 
          boolean isChecked
        ) {
          
          // Fires on every checked change, including the activity's own setChecked and
          // performClick calls, not only on user taps.
          target.onCheckedChangedRetranslationSwitch(isChecked);
        }
      });
    // The remaining views are click-only. Each gets its own debouncing listener that calls its
    // handler with no arguments.
    view = finder.findRequiredView(source, R.id.settings_retranslation_button, "method 'onClickRetranslationButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // doClick runs only when the debouncer lets the click through, so a rapid second tap can
        // be dropped instead of calling the handler twice.
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickRetranslationButton( );
        }
      });
    // Each following block repeats this pattern with its own id and handler. A missing id throws
    // at that block, leaving the views after it without listeners.
    view = finder.findRequiredView(source, R.id.settings_review_button, "method 'onClickReviewButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickReviewButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_hint_button, "method 'onClickHintButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickHintButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_wear_hint_button, "method 'onClickWearHintButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickWearHintButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_share_button, "method 'onClickShareButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickShareButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_copyright_button, "method 'onClickCopyrightButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickCopyrightButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_terms_button, "method 'onClickTermsButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickTermsButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_privacy_button, "method 'onClickPrivacyButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickPrivacyButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_app_button, "method 'onClickAppButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickAppButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_web_button, "method 'onClickWebButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickWebButton( );
        }
      });
    view = finder.findRequiredView(source, R.id.settings_au_button, "method 'onClickAuButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickAuButton( );
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the switch has a field to release; the click listeners hold target and remain on the
    // views until those are discarded.
    target.retranslationSwitch = null;
  }
}
