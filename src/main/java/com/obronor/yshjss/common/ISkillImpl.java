/*
 * Answers the library's ISkill lookups for this app: the launcher icon, plus the user agreement
 * and privacy policy pages as asset URLs taken from ActivityCollector. ARouter calls init when it
 * first creates the provider, and init does nothing here.
 */
package com.obronor.yshjss.common;

import android.content.Context;

import com.brabevia.a.library.ui.face.ISkill;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * The app's answer to the library's "/app/ISkillImpl" route.
 */
public class ISkillImpl implements ISkill {
    @Override
    public void init(Context context) {
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getUserAgreement_URL() {
        return ActivityCollector.user_protocol;
    }

    @Override
    public String getPrivacyPolicy_URL() {
        return ActivityCollector.user_ysxy;
    }
}
