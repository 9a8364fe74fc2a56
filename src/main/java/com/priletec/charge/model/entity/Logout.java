package com.priletec.charge.model.entity;

/**
 * 退出登录事件
 */
public class Logout {
}
