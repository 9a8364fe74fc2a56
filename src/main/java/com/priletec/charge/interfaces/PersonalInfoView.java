package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;

/**
 * Receives the URL of an uploaded image.
 */
public interface PersonalInfoView extends BaseView {

    void obtainImageUrl(String url);
}
