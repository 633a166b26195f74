/*
 * Binds the views of an inflated layout into the @Bind fields of IndexPersonalFragment, and clears
 * them again. ButterKnife.bind(this, rootView) in the fragment reaches bind(). That method looks
 * up each resource id under source and stores the cast view in the matching field.
 * ButterKnife.unbind(this) in onDestroyView reaches unbind(), which sets the same 29 fields back
 * to null. The binder keeps no state of its own; all state lives in the target fragment, so the
 * field list in both methods must stay in step with the @Bind declarations.
 */
package com.calneto.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * The bound T extends IndexPersonalFragment lets bind() write the fragment's package-private
 * fields directly, which works only because this class is in the same package. ButterKnife finds
 * the binder by name, the target class name followed by $$ViewBinder, so renaming or moving either
 * class breaks that lookup.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every line uses findRequiredView, so an id missing from the layout makes the bind throw
     * rather than leave the field null. The error names the field through the description string.
     * castView then converts the view to the field's declared type, and a view of the wrong class
     * fails there too. Fields assigned before the failing line stay assigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // source is the object the Finder searches; the fragment passes its inflated root view, so
        // each id is looked up within that view tree.
        target.linear_personal_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'"), R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        target.linear_personal_to_setting = finder.castView(finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'"), R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // The id and the field name differ in style here (scroll_personal vs scrollPersonal). The
        // description string always names the field, so a failure message points at the Java side.
        target.scrollPersonal = finder.castView(finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'"), R.id.scroll_personal, "field 'scrollPersonal'");
        target.img_personal_user_logo = finder.castView(finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.tv_personal_login_register = finder.castView(finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'"), R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_user_name = finder.castView(finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'"), R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        target.linear_personal_save_money_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'"), R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        target.tv_personal_save_money_value = finder.castView(finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'"), R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        target.linearToMyOrder = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'"), R.id.linear_to_my_order, "field 'linearToMyOrder'");
        target.linearToMyCar = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'"), R.id.linear_to_my_car, "field 'linearToMyCar'");
        target.linear_personal_favorite = finder.castView(finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'"), R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        target.linearPersonalFoot = finder.castView(finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalSuggestion = finder.castView(finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalService = finder.castView(finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linear_personal_help = finder.castView(finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'"), R.id.linear_personal_help, "field 'linear_personal_help'");
        target.linearPersonalShare = finder.castView(finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalUpdateOld = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"), R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        target.linearVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'"), R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"), R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"), R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"), R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        target.linearPersonalUpdatePro = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"), R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        target.linearVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'"), R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"), R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"), R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"), R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        // This field is bound to R.id.linear_download_status, an id without the _pro suffix the
        // other new-version ids carry, so the layout must keep that exact id.
        target.linearDownloadStatusPro = finder.castView(finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'"), R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        target.tv_personal_app_update_download_status = finder.castView(finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"), R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        target.linearPersonalAboutUs = finder.castView(finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    }

    /**
     * Clears references only: views are not detached or changed, and click listeners set in
     * initViews stay on the views. Until the next bind, every PersonalView getter except
     * getHostActivity returns null.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind() line for line, which makes it easy to check that no field keeps
        // a destroyed view.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
