/*
 * A generic response wrapper: the status code, a message, and a payload of type T, exposed through
 * IBaseData.
 */
package com.priletec.charge.model.entity;

import com.corelibs.api.IBaseData;

/**
 * 接口返回数据
 */
public class BaseData<T> implements IBaseData {

    public int Status;
    public String Message;
    public T Data;

    @Override
    public boolean isSuccess() {
        // Success means exactly 200; any other status counts as a failure, and msg() returns the
        // server's Message.
        return Status == 200;
    }

    @Override
    public int status() {
        return Status;
    }

    @Override
    public String msg() {
        return Message;
    }
}
