// Replacement for com.corelibs (the app's MVP base library): builds request bodies from JSON text or an image file.
package com.corelibs.api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyCreator {
    public static RequestBody create(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static RequestBody create(File file) {
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }
}
