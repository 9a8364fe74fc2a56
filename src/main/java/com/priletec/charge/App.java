/*
 * Sets up app-wide services at startup (toasts, preferences, and an API factory whose interceptor
 * adds the saved user's token) and runs one MQTT client that receives the logged-in user's
 * charging messages. startConnectMQTT stores the handler, then on a background thread releases any
 * previous client and calls connect, which subscribes to the user's topic. connect installs its
 * client only if disconnectMqtt has not run in the meantime, which it checks through
 * connectVersion. Incoming payloads become Message objects sent to the latest handler. mqttClient,
 * connecting and connectVersion are read and written only under the App monitor.
 */
package com.priletec.charge;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.corelibs.api.ApiFactory;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.model.entity.EndTheCharge;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.utils.UserHelper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {

    /**
     * Bundle key that holds the whole raw payload string, set for message types 1 and 4.
     */
    public static final String KEY_MQTT_DATA = "KEY_MQTT_DATA";
    /**
     * Bundle key for the second "|" field of a type 1 payload.
     */
    public static final String KEY_DEVICE_NUMBER = "KEY_DEVICE_NUMBER";

    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    private static App instance;
    private String baseUrl;

    /**
     * Bound to the main looper so the end-of-charge bus event is sent on the UI thread and not on
     * the MQTT callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 接收充电消息的handler，以最后一次传入的为准
     */
    private volatile Handler mqttHandler;
    /**
     * The installed client, or null when there is none, when a connect is still running, or after
     * a failed connect.
     */
    private MqttClient mqttClient;
    /**
     * True from startConnectMQTT until the connect with the same version finishes or
     * disconnectMqtt runs, so a second client is not started meanwhile.
     */
    private boolean connecting;
    /**
     * 每次断开连接加一，用于丢弃断开前发起的连接
     */
    private int connectVersion;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastMgr.init(this);
        PreferencesHelper.init(this);
        // Falls back to the built-in address when the system property charge.api.url is not set.
        baseUrl = System.getProperty("charge.api.url", "http://api.charging.example:7080/");
        // The interceptor reads the saved user on every request, so a login or logout applies to
        // the next call without setting up ApiFactory again.
        ApiFactory.init(baseUrl, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                User user = UserHelper.getSavedUser();
                if (user != null && user.getToken() != null) {
                    // The "Token" header is added only when a saved user has a non-null token;
                    // otherwise the request goes out unchanged.
                    request = request.newBuilder().header("Token", user.getToken()).build();
                }
                return chain.proceed(request);
            }
        });
    }

    /**
     * 服务器地址（设置 charge.api.url）
     */
    public String getBaseUrl() {
        // Null until onCreate has run.
        return baseUrl;
    }

    /**
     * 连接MQTT服务器并订阅当前用户的充电消息
     */
    public synchronized void startConnectMQTT(Handler handler) {
        // The handler is replaced even when the method returns early below, so the latest caller
        // also gets messages from a connection that is already up or in progress.
        mqttHandler = handler;
        if (connecting || isClientConnected()) return;
        User user = UserHelper.getSavedUser();
        // Without a saved user there is no topic, so nothing starts and connecting stays false.
        if (user == null) return;

        connecting = true;
        // For example, mobile "123" gives the topic "charge/123".
        final String topic = "charge/" + user.getMobile();
        // Snapshot of the version: if disconnectMqtt increments connectVersion before connect
        // finishes, the new client is thrown away.
        final int version = connectVersion;
        // The old client is detached under the lock, so isClientConnected reports false at once,
        // and the slow disconnect runs on the new thread.
        final MqttClient oldClient = mqttClient;
        mqttClient = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Releasing before connecting on the same thread keeps the old and new clients
                // from being open at the same time.
                release(oldClient);
                connect(topic, version);
            }
        }).start();
    }

    /**
     * Blocks while it builds, connects and subscribes. On MqttException it releases the partial
     * client and installs null, and connecting is cleared, so a later startConnectMQTT can try
     * again.
     */
    private void connect(String topic, int version) {
        MqttClient client = null;
        try {
            // The broker URI comes from the system property charge.mqtt.uri, with a default; each
            // client gets a generated id and keeps its state only in memory.
            client = new MqttClient(System.getProperty("charge.mqtt.uri", "tcp://api.charging.example:1883"),
                    MqttClient.generateClientId(), new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                // Does nothing on loss, but isClientConnected then returns false, so the next
                // startConnectMQTT builds a fresh client.
                @Override
                public void connectionLost(Throwable cause) {
                }

                // Runs on the MQTT library's thread; the payload is decoded as UTF-8 before it is
                // parsed.
                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    handleMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session, a 10 second connect timeout and a 20 second keep-alive.
            options.setCleanSession(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            client.connect(options);
            // Subscribes with QoS 1.
            client.subscribe(topic, 1);
        } catch (MqttException e) {
            e.printStackTrace();
            release(client);
            client = null;
        }
        synchronized (this) {
            // Only a connect whose version still matches installs its client; a stale one falls
            // through and releases the client.
            if (version == connectVersion) {
                connecting = false;
                mqttClient = client;
                return;
            }
        }
        // 连接期间已断开
        release(client);
    }

    /**
     * 0 开始充电，1 充电中的实时数据，4 充电结束
     */
    private void handleMessage(String data) {
        // The regex class "[|]" splits on a literal bar, so "1|D01|x" gives fields[0]="1" and
        // fields[1]="D01".
        String[] fields = data.split("[|]");
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        switch (fields[0]) {
            case "0":
                // Type 0 carries no payload, only the what code.
                msg.what = 0;
                break;
            case "1":
                msg.what = 1;
                bundle.putString(KEY_MQTT_DATA, data);
                bundle.putString(KEY_DEVICE_NUMBER, fields[1]);
                break;
            case "4":
                msg.what = 4;
                bundle.putString(KEY_MQTT_DATA, data);
                // The bus event is posted whether or not a handler is registered.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send(new EndTheCharge());
                    }
                });
                break;
            default:
                // Unknown first fields are dropped and no message is sent.
                return;
        }
        msg.setData(bundle);
        // Reads the volatile field once, so a concurrent disconnect that sets it to null cannot
        // clear it between the check and the send.
        Handler handler = mqttHandler;
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Raising the version makes any connect still in flight discard its client, and clearing
     * connecting lets a new start begin at once.
     */
    public synchronized void disconnectMqtt() {
        mqttHandler = null;
        connectVersion++;
        connecting = false;
        final MqttClient client = mqttClient;
        mqttClient = null;
        if (client == null) return;
        // Disconnect and close can block, so they run off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                release(client);
            }
        }).start();
    }

    /**
     * Accepts null; it disconnects only a connected client, then closes it, and logs and swallows
     * any MqttException.
     */
    private void release(MqttClient client) {
        if (client == null) return;
        try {
            if (client.isConnected()) client.disconnect();
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so the null check and the isConnected call see the same client.
     */
    public synchronized boolean isClientConnected() {
        return mqttClient != null && mqttClient.isConnected();
    }
}
