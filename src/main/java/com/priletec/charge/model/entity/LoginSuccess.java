package com.priletec.charge.model.entity;

/**
 * 登录成功事件
 */
public class LoginSuccess {
}
