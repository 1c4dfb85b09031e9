/*
 * Generic envelope around API payloads: callers compare retCode with SUCCESS (1) before reading
 * data.
 */
package com.brivatec.gremorelib.risk.bean;

import java.io.Serializable;

public class DataResponse<T> implements Serializable {
    public static int SUCCESS = 1;

    public String token;//token生成key
    public int retCode;//结果码,1成功,其他情况的code值都是错误码
    public String retMsg;//错误信息提示
    public T data;
}
