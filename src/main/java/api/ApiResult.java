/*
 * Holds the JSON envelope of a server response, read by Gson. The envelope has a string code, a
 * typed payload, a message and a success flag, mapped from the keys "code", "data", "msg" and
 * "success".
 */
package api;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public T data;

    @SerializedName("msg")
    public String msg;

    @SerializedName("success")
    public boolean success;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The message accessors read and write the msg field, so the getter and setter names differ
     * from the JSON key.
     */
    public String getMessage() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.msg = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
