/*
 * Decrypts the "data" field of OkHttp responses that the server flags with a "process: true"
 * header. intercept lets the request proceed, then passes the response and a path taken from the
 * request URL to decryptResponse. The path is mixed into the AES key, so each endpoint gets its
 * own key. decryptResponse reads the body once, swaps the decrypted JSON object or array into
 * "data" and rebuilds the response, so the caller still gets a readable body when decryption
 * fails.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.crypto.HashUtils;
import app.common.net.AesDecryptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @description：解密拦截器
 */

public class DecryptInterceptor implements Interceptor {

    /**
     * Decryption runs only when the header value is exactly "true". Any other value, or no header,
     * passes the response through untouched.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // 获取请求
        Request request = chain.request();

        // 执行请求，获取响应
        Response response = chain.proceed(request);

        // 如果响应需要处理
        if (!TextUtils.isEmpty(response.header("process"))
                && "true".equals(response.header("process"))) {
            // The key depends on this path, so a URL whose path cannot be extracted yields "" and
            // a key built from the bare prefix and suffix.
            String path = extractPath(request.url());
            // 对响应进行解密
            try {
                return decryptResponse(response, path);
            } catch (Exception e) {
                // 解密失败时返回原始响应
                return response;
            }
        }

        // 不需要处理的响应直接返回
        return response;
    }

    // 从URL中提取路径
    public String extractPath(HttpUrl url) {
        String urlStr = url.toString();
        int index = urlStr.indexOf("io");
        if(index!=-1){
            int ends = 0;
            if(TextUtils.isEmpty(url.query())){
                ends = urlStr.length();
            }else{
                ends = urlStr.indexOf("?");
            }
            try {
                return urlStr.substring(index + 2, ends);
            }catch (Exception e){
                return "";
            }

        }else{
            return "";
        }
    }

    // 解密响应数据
    public Response decryptResponse(Response response, String requestPath) throws IOException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // 获取响应体
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        // 读取响应体内容
        String responseText = responseBody.string();

        // responseBody.string() consumes the body, so every failure from here on is caught locally
        // and the response is rebuilt from the text already read. Returning the old response here
        // would hand back a drained body.
        try {

        // 轻量级JSON解析
        JsonObject jsonObject = JsonParser.parseString(responseText).getAsJsonObject();
        // A missing "data" key leaves this null, which fails below and lands in the catch with the
        // original text.
        JsonElement dataElement = jsonObject.get("data");

        // 生成解密密钥
        String baseKey = "<key-prefix>" + requestPath+ "<key-suffix>";
        String md5Key = HashUtils.hexDigest(baseKey.getBytes());
        // The first 16 characters of the digest string become the key bytes.
        String keyHex = md5Key.substring(0, 16);
        byte[] key = keyHex.getBytes();
        SecretKeySpec sKey = new SecretKeySpec(key, "AES");

        // 解密数据
        String decryptedData = AesDecryptor.decrypt(dataElement.toString(), sKey);

        // "data" is replaced only when the result looks like a JSON object or array. A null result
        // or any other text leaves the encrypted value in place.
        if (decryptedData != null) {
            if (decryptedData.startsWith("{") && decryptedData.endsWith("}")) {
                jsonObject.add("data", JsonParser.parseString(decryptedData).getAsJsonObject());
            } else if (decryptedData.startsWith("[") && decryptedData.endsWith("]")) {
                jsonObject.add("data", JsonParser.parseString(decryptedData).getAsJsonArray());
            }
        }

        // 创建新的响应体
        ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), jsonObject.toString());

        // 构建新的响应
        return response.newBuilder()
                .body(newResponseBody)
                .build();
        } catch (Exception e) {
            // 解密失败时以原始内容重建响应体
            return response.newBuilder()
                    .body(ResponseBody.create(responseBody.contentType(), responseText))
                    .build();
        }
    }
}
