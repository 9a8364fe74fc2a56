// Replacement for com.corelibs (the app's MVP base library): what ResponseSubscriber reads from a server answer.
package com.corelibs.api;

public interface IBaseData {
    boolean isSuccess();

    int status();

    String msg();
}
