package com.priletec.charge.model.entity;

import java.util.List;

/**
 * 接口返回的列表数据
 */
public class PageListData<T> extends BaseData<List<T>> {
}
