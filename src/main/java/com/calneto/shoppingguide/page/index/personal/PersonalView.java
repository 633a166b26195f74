/*
 * Sets out what the personal page hands its presenter: only getters, each returning one text view,
 * layout or image view, plus the host Activity. Callers make every display change on the returned
 * objects.
 */
package com.calneto.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface PersonalView {
    // 获取保存金额值
    TextView getSaveMoneyValueView();

    // 获取旧版本更新基本布局
    LinearLayout getUpdateOldLayout();

    // 获取旧版本版本号
    TextView getVersionNameOldView();

    // 获取旧版本版本消息通知
    TextView getVersionNameNotificationOldView();

    // 获取用户logo
    ImageView getUserLogoView();

    // 获取登录/注册
    TextView getLoginRegisterView();

    // 获取用户名称
    TextView getUserNameView();

    // 获取保存金额基本布局
    LinearLayout getSaveMoneyBaseLayout();

    // 获取应用分享基本布局
    LinearLayout getShareLayout();

    // 获取旧版本版本更新提醒
    TextView getVersionNameRemindOldView();

    // 获取新版本更新基本布局
    LinearLayout getUpdateProLayout();

    // 获取新版本版本名称基本布局
    LinearLayout getVersionNameProLayout();

    // 获取新版本版本提醒
    TextView getVersionNameRemindProView();

    // 获取新版本版本号
    TextView getVersionNameProView();

    // 获取新版本消息通知
    TextView getVersionNameNotificationProView();

    // --获取新版本下载进度基本布局
    LinearLayout getDownloadStatusProLayout();

    // --获取新版本下载进度
    TextView getAppUpdateDownloadStatusView();

    // 获取所在Activity
    Activity getHostActivity();
}
