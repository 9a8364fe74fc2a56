package com.priletec.charge.model.entity;

/**
 * 充电结束事件
 */
public class EndTheCharge {
}
