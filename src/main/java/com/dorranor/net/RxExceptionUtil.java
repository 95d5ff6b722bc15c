/*
 * Turns a Throwable from a network call into a short message for the user. exceptionHandler checks
 * the type in order: unknown host, timeout, HTTP error, parse error, ResponseException, and
 * returns a generic message for anything else. HTTP errors go to convertStatusCode, which picks a
 * message by status code and, for 500 and 422, tries to read a msg field from the JSON error body.
 */
package com.dorranor.net;

import android.net.ParseException;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * description: 异常处理
 */
public class RxExceptionUtil {
    /**
     * 处理并且转化异常，然后返回提示给用户看的内容
     *
     * @param e          系统抛出的异常
     * @param defaultMsg 默认的错误消息
     * @return 返回给用户的错误消息
     */
    public static String exceptionHandler(Throwable e, String defaultMsg) {
        if (e instanceof UnknownHostException) {
            return "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (e instanceof HttpException) {
            return convertStatusCode((HttpException) e, defaultMsg);
        } else if (e instanceof ParseException || e instanceof JSONException || e instanceof JsonSyntaxException) {
            return "数据解析错误";
        } else if (e instanceof ResponseException) {
            // A ResponseException carries its own message, which is returned as is.
            return e.getMessage();
        }
        return "网络异常";
    }

    private static String convertStatusCode(HttpException httpException, String msgError) {
        String msg;
        // For example, 503 gives the fixed server message, while 500 with the error body
        // {"msg":"busy"} returns busy.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            if (httpException.code() == 500) {
                try {
                    String errStr = httpException.response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(errStr);
                    msg = jsonObject.getString("msg");
                } catch (IOException e) {
                    msg = "服务请求出了点小问题";
                    e.printStackTrace();
                } catch (JSONException | NullPointerException e) {
                    msg = "服务请求出了点小问题";
                }
            } else {
                msg = "服务请求出了点小问题";
            }
        } else if (httpException.code() == 422) {
            //获取自定义错误信息
            try {
                String errStr = httpException.response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errStr);
                msg = jsonObject.getString("msg"); //自定义的json 里面有个msg
            }  catch (Exception e) {
                msg = "服务器无法处理请求";
                e.printStackTrace();
            }
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other status, such as 404, falls back to the exception's own message.
            msg = httpException.message();
        }
        return msg;
    }
}
