/*
 * Translates any failure from an API call into a ResponseException with a numeric code. Most codes
 * also get a localized message looked up through StringResources. HTTP errors, ServerException
 * codes, parse failures, connection, TLS and timeout errors each get their own code, and anything
 * else becomes 1000. ApiSubscriber later switches on these codes to decide what the view shows.
 */
package api;

import android.net.ParseException;

import app.common.net.StringResources;
import com.google.gson.JsonParseException;
import com.xiandanxiaohai.AndroidBybt.R;
import com.xiangyun.framework.business.ResponseException;
import com.xiangyun.framework.business.ServerException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;
import com.telbetra.common.view.ToastUtil;

public class ErrorMapper {
    public static ResponseException toResponseException(Throwable throwable) {
        // This stays null when a ServerException carries code 200, and the method then returns
        // null.
        ResponseException exception = null;
        if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
                // HTTP 401 becomes 1004 with no message, and ApiSubscriber treats 1004 as an
                // expired session.
                case 401:
                    exception = new ResponseException(throwable, 1004);
                    break;
                case 40000:
                    exception = new ResponseException(throwable, 40000);
                    break;
                case 9090:
                    exception = new ResponseException(throwable, 9090);
                    break;
                default:
                    // Every other HTTP status, for example 500, becomes 1003 with the generic
                    // network-error text.
                    exception = new ResponseException(throwable, 1003);
                    exception.message = StringResources.getString(R.string.net_error);
                    break;
            }
        } else if (throwable instanceof ServerException) {
            switch (((ServerException) throwable).code) {
                case 200:
                    break;
                case 40000:
                    exception = new ResponseException(throwable, 40000);
                    break;
                case 9090:
                    exception = new ResponseException(throwable, 9090);
                    break;
                default:
                    // Other server codes become 0, and the server's own message string is passed
                    // to StringResources.getString.
                    exception = new ResponseException(throwable, 0);
                    exception.message = StringResources.getString(((ServerException) throwable).message);
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            exception = new ResponseException(throwable, 1001);
            // Parse failures show a toast here instead of setting a message, so code 1001 reaches
            // subscribers with a null message.
            ToastUtil.show(StringResources.getString(R.string.net_parse_error));
        } else if (throwable instanceof ConnectException) {
            exception = new ResponseException(throwable, 1002);
            exception.message = StringResources.getString(R.string.net_unavailable);
        } else if (throwable instanceof SSLHandshakeException || throwable instanceof CertificateException) {
            exception = new ResponseException(throwable, 1005);
            exception.message = StringResources.getString(R.string.net_connection_error);
        } else if (throwable instanceof SocketTimeoutException) {
            // The timeout message is set, but ApiSubscriber skips code 1006, so it is not shown
            // there.
            exception = new ResponseException(throwable, 1006);
            exception.message = StringResources.getString(R.string.net_time_out_error);
        } else {
            //未知错误
            exception = new ResponseException(throwable, 1000);
            // Uses the same text as ConnectException and differs only by code 1000.
            exception.message = StringResources.getString(R.string.net_unavailable);
        }
        return exception;
    }
}
