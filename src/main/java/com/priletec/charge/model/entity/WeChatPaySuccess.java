package com.priletec.charge.model.entity;

/**
 * 微信支付成功事件
 */
public class WeChatPaySuccess {
}
