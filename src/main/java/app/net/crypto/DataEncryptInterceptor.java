/*
 * Wraps each outgoing OkHttp call in an encrypted, signed envelope and unwraps the encrypted
 * reply. intercept merges the request body with the URL-decoded pubParams header into one JSON
 * text through AppUtils.buildResponseJson. buildRequestBean then encrypts that text with a freshly
 * generated AES key, encrypts the key with KeyEncryptor and signs the pair. The same per-call key
 * stays in a local and decrypts the reply once SignVerifier accepts its signature. A 200 reply is
 * replaced by its plaintext, 401 and 410 open a token-error screen through ARouter, and other
 * codes or failures surface as IOException.
 */
package app.net.crypto;

import android.os.Bundle;
import android.text.TextUtils;

import cn.albeza.bean.RequestBean;
import cn.albeza.bean.RequestHeadBean;
import cn.albeza.bean.ResponseBean;

import app.cipher.SignUtils;
import app.cipher.SignVerifier;
import app.util.KvStore;
import app.util2.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class DataEncryptInterceptor implements Interceptor {
    public static final String TAG = "a";
    public static final Gson gson = new Gson();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //获取请求对象
        Request request = chain.request();
        // pubParams is URL-decoded below and becomes the head object of the plaintext JSON, so
        // non-skipped requests are expected to carry this header.
        String pubParams = request.header("pubParams");

        String isSkip = request.header("isSkip");// isSkip为10086时不做加密处理
        // When isSkip equals the literal "10086", the request keeps its original body and only
        // gets the common headers. The reply is passed through with no envelope, no signature
        // check and no decryption.
        if (!TextUtils.isEmpty(isSkip) && TextUtils.equals(isSkip, "10086")) {
            Request.Builder methodStr = request.newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*")
                    .addHeader("Login-Token", KvStore.getString("LOGINTOKEN_KEY", ""))
                    .addHeader("app-info", "");
            return chain.proceed(methodStr.build());
        }

        //请求method
        String method = request.method();
        //原始的请求body
        RequestBody oldRequestBody = request.body();
        //定义对象，转换后解析到该对象
        Buffer newRequestBody = new Buffer();
        // The original body is copied into an okio Buffer so it can be read back as UTF-8 text;
        // requests reaching this point must carry a body, since writeTo is called on it directly.
        oldRequestBody.writeTo(newRequestBody);

        String perfectPubParams = URLDecoder.decode(pubParams, "utf-8");
        // Example: body {"id":1} and decoded header {"v":"2"} give
        // {"body":{"id":1},"head":{"v":"2"}}; an empty body gives {"body":{},"head":{"v":"2"}}.
        String oldBodyStr = AppUtils.buildResponseJson(newRequestBody.readUtf8(),perfectPubParams);
        // 释放资源
        newRequestBody.flush();
        newRequestBody.close();

        MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
        Response response = null;
        String responseException1;
        try {
            //生成AES对称加密密钥
            byte[] byteKey = app.cipher.AesUtils.generateKey();
            // buildRequestBean throws when any intermediate value is empty; the catch below turns
            // that into an IOException.
            RequestBean requestBean = buildRequestBean(byteKey, oldBodyStr);

            //重新构建请求对象的body实体
            RequestBody newBody = RequestBody.create(mediaType, gson.toJson(requestBean));
            //重新构建请求对象
            Request.Builder newRequestPath = request.newBuilder();
            // addHeader appends rather than replaces, so headers already on the request stay
            // alongside these.
            newRequestPath.addHeader("Content-Type", "application/json; charset=UTF-8");
            newRequestPath.addHeader("Connection", "keep-alive");
            newRequestPath.addHeader("Accept", "*/*");
            newRequestPath.addHeader("app-info", "");
            newRequestPath.addHeader("Login-Token", KvStore.getString("LOGINTOKEN_KEY", ""));
            // The original HTTP verb is kept while the JSON envelope takes the place of the body.
            newRequestPath.method(method, newBody);

            Request newRequest = newRequestPath.build();
            response = chain.proceed(newRequest);
            //处理返回结果
            if (response != null && (response.code() == 200)) {
                ResponseBody responseBody = response.body();
                String data = responseBody.string();
                Logger.d(TAG, "后台返回数据密文data="+data);
                ResponseBean encryptBean = gson.fromJson(data, ResponseBean.class);
                byte[] encrypted = app.cipher.ByteCodec.decode(encryptBean.getEncryptData());
                //校验签名是否有效
                boolean success = SignVerifier.verify(encrypted, app.cipher.KeyEncryptor.publicKey, encryptBean.getSign());
                if (!success) {
                    throw new IllegalStateException("=== 验签失败 === " + encryptBean.getSign());
                }
                String decryptJson = app.cipher.AesUtils.decrypt(encrypted, byteKey);

                Logger.i("===DataEncryptInterceptor=url="+request.url());
                Logger.i("===DataEncryptInterceptor=oldBodyStr="+oldBodyStr);
                Logger.i("===DataEncryptInterceptor=解析成明文jsonData="+decryptJson);
                responseBody.close();//释放资源
                // The decrypted JSON becomes the new body with the same media type, so code after
                // this interceptor sees plaintext.
                ResponseBody decryptBody = ResponseBody.create(mediaType, decryptJson);
                response = response.newBuilder().body(decryptBody).build();
                response.close();//释放资源
            } else if (401 == (response.code())) {
                Logger.d(TAG, "======response.code()：" + response.code());
                response.close();
                chain.call().cancel();
                Bundle bd = new Bundle();
                bd.putInt("mType", 401);
                bd.putString("message", "登录失效,请重新登录");
                ARouter.getInstance().build("/config/path/TokenErrorAct")
                        .with(bd)
                        .navigation();
            }else if (410== (response.code())){
                ResponseBody responseBody = response.body();
                String data = responseBody.string();
                Logger.d(TAG, "后台返回410数据data="+data);
                ResponseBean encryptBean = gson.fromJson(data, ResponseBean.class);
                byte[] encrypted = app.cipher.ByteCodec.decode(encryptBean.getEncryptData());
                //校验签名是否有效
                boolean success = SignVerifier.verify(encrypted, app.cipher.KeyEncryptor.publicKey, encryptBean.getSign());
                if (success) {
                    String decryptJson = app.cipher.AesUtils.decrypt(encrypted, byteKey);
                    Logger.i("解析成明文jsonData="+decryptJson);
                    responseBody.close();//释放资源
                    RequestHeadBean headBean = gson.fromJson(decryptJson, RequestHeadBean.class);
                    Bundle bd = new Bundle();
                    bd.putInt("mType", 410);
                    bd.putString("message", headBean!=null ?headBean.getMessage():"");
                    ARouter.getInstance().build("/config/path/TokenErrorAct")
                            .with(bd)
                            .navigation();
                }
            }else {
                response.close();
                Logger.d(TAG, "======response.code()：" + response.code());
                throw new IllegalStateException("=== response code is IllegalStateException " + response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();

            //获取异常的简单描述
            String exceptionName = e.toString();

            // 获取异常的堆栈跟踪元素
            StackTraceElement[] stackTraceElements = e.getStackTrace();

            // 创建一个字符串构建器来构造异常的详细描述
            StringBuilder exceptionDescription = new StringBuilder();

            // 遍历堆栈跟踪元素，构造详细的异常描述
            for (StackTraceElement element : stackTraceElements) {
                exceptionDescription.append("at ");
                exceptionDescription.append(element.getClassName());
                exceptionDescription.append(".");
                exceptionDescription.append(element.getMethodName());
                exceptionDescription.append("(");
                exceptionDescription.append(element.getFileName());
                exceptionDescription.append(":");
                exceptionDescription.append(element.getLineNumber());
                exceptionDescription.append(")\n"); // 每个元素之间换行
            }

            // 打印异常的消息和详细描述到控制台
            String alldesc = "2025年1月17日16:08:08 Exception: "
                    + e.getMessage() + "\n" + exceptionDescription.toString();
            System.out.println(alldesc);
            responseException1 = "responseException1"+exceptionName;
            String responseException2 = "responseException2"+alldesc;
            Logger.i(responseException1);
            Logger.i(responseException2);

            d_body:
            {
            }
            throw new IOException(e);
        }
        return response;
    }

    /**
     * 构造请求对象
     */
    public final RequestBean buildRequestBean(byte[] byteKey, String oldData) throws Exception {
        //步骤1：生成AES对称加密密钥byteKey
        if (byteKey == null || byteKey.length == 0) {
            throw new RuntimeException("生成AES对称加密密钥byteKey空了");
        }
        //步骤2：解析出AES密钥
        String aesKeyString = app.cipher.ByteCodec.encode(byteKey);

        //步骤3：对AES密钥进行加密，生成key
        String key = app.cipher.KeyEncryptor.encrypt(aesKeyString);
        // The AES key is first turned into ByteCodec text and then encrypted with KeyEncryptor; an
        // empty result stops the build.
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("加密的key空了");
        }

        //步骤4：用AES加密方法对上述JSON数据进行加密，生成data
        String data = app.cipher.AesUtils.encrypt(oldData, byteKey);
        if (TextUtils.isEmpty(data)) {
            throw new RuntimeException("加密的data空了");
        }

        //步骤5：对data和AES密钥签名后生成签名sign
        String sign = SignUtils.sign(data + aesKeyString);
        // The signature covers data followed by the plain AES key text, not the encrypted key; for
        // data "X" and key text "K" the signed string is "XK".
        if (TextUtils.isEmpty(sign)) {
            throw new RuntimeException("签名sign空了");
        }

        // The envelope holds data, the encrypted key and sign; intercept serializes it with Gson
        // as the new request body.
        return RequestBean.with()
                .setData(data)
                .setKey(key)
                .setSign(sign)
                .build();
    }
}
