/*
 * Retrofit converter factory that claims only response bodies declared as the nested DecodedBody
 * type. For every other type, and for request bodies and strings, it returns null, so Retrofit
 * moves on to the next registered factory. Instances come only from create().
 */
package api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    private ResponseConverterFactory() {

    }

    public static final ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter converter;
        // The type comparison is exact, so generic or subtype declarations get a null converter.
        if (DecodedBody.class.equals(type)) {
            converter = new Converter<ResponseBody, DecodedBody>() {
                @Override
                public DecodedBody convert(ResponseBody value) throws IOException {
                    return null;
                }
            };
        } else {
            converter = null;
        }
        return converter;

    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }

    /**
     * Inner, non-static class with no members, used as the marker type matched above.
     */
    public class DecodedBody {
    }
}
