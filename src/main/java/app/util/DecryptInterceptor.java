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

/**
 * @description：解密拦截器
 */

public class DecryptInterceptor implements d9.w_2 {

    @NonNull
    @Override
    public d9.d0_2 intercept(@NonNull d9.w_2.a_2 chain) throws IOException {
        // 获取请求
        d9.b0_2 request = chain.request();

        // 执行请求，获取响应
        d9.d0_2 response = chain.proceed(request);

        // 如果响应需要处理
        if (!TextUtils.isEmpty(response.p("process"))
                && "true".equals(response.p("process"))) {
            String path = extractPath(request.j());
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
    public String extractPath(d9.v_2 url) {
        String urlStr = url.toString();
        int index = urlStr.indexOf("io");
        if(index!=-1){
            int ends = 0;
            if(TextUtils.isEmpty(url.o())){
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
    public d9.d0_2 decryptResponse(d9.d0_2 response, String requestPath) throws IOException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // 获取响应体
        d9.e0_2 responseBody = response.a();
        if (responseBody == null) {
            return response;
        }

        // 读取响应体内容
        String responseText = responseBody.string();

        // 轻量级JSON解析
        JsonObject jsonObject = JsonParser.parseString(responseText).getAsJsonObject();
        JsonElement dataElement = jsonObject.get("data");

        // 生成解密密钥
        String baseKey = "<key-prefix>" + requestPath+ "<key-suffix>";
        String md5Key = HashUtils.hexDigest(baseKey.getBytes());
        String keyHex = md5Key.substring(0, 16);
        byte[] key = keyHex.getBytes();
        SecretKeySpec sKey = new SecretKeySpec(key, "AES");

        // 解密数据
        String decryptedData = AesDecryptor.decrypt(dataElement.toString(), sKey);

        if (decryptedData != null) {
            if (decryptedData.startsWith("{") && decryptedData.endsWith("}")) {
                jsonObject.add("data", JsonParser.parseString(decryptedData).getAsJsonObject());
            } else if (decryptedData.startsWith("[") && decryptedData.endsWith("]")) {
                jsonObject.add("data", JsonParser.parseString(decryptedData).getAsJsonArray());
            }
        }

        // 创建新的响应体
        d9.e0_2 newResponseBody = d9.e0_2.create(jsonObject.toString(), responseBody.contentType());

        // 构建新的响应
        return response.D()
                .b(newResponseBody)
                .c();
    }
}
