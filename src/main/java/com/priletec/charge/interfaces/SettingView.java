package com.priletec.charge.interfaces;

import com.corelibs.base.BaseView;
import com.priletec.charge.model.entity.MapData;

/**
 * Receives version data as a MapData.
 */
public interface SettingView extends BaseView {

    void obtainVersionData(MapData mapData);
}
