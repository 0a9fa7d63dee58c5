package com.brabevia.a.library.ui.face;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the app hands the library through the "/app/ISkillImpl" route: its icon and agreement pages.
 */
public interface ISkill extends IProvider {
    int getAppIcon();

    String getUserAgreement_URL();

    String getPrivacyPolicy_URL();
}
