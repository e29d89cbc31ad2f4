/*
 * Rx transformers applied to API observables. Each one rewrites any upstream error through
 * ErrorMapper into a ResponseException before it reaches an ApiSubscriber. unwrapResult inspects
 * the ApiResult envelope and turns code "40000" into a ServerException. That exception falls into
 * the same onErrorResumeNext and ends up as ResponseException code 40000. passThrough leaves items
 * unchanged and only maps errors.
 */
package api;

import com.xiangyun.framework.business.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ResponseTransformers {

    public static <T> Observable.Transformer<ApiResult<T>, T> unwrapResult() {
        return new Observable.Transformer<ApiResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<ApiResult<T>> observable) {
                return observable.map(new Func1<ApiResult<T>, T>() {
                    @Override
                    public T call(ApiResult<T> data) {
                        // A null code makes this throw NullPointerException, which the mapper
                        // below turns into code 1000.
                        if (data.getCode().equals("40000"))
                            throw new ServerException(Integer.parseInt(data.getCode()), data.getCode());
                        // Subscribers receive the ApiResult envelope itself through this unchecked
                        // cast, not its data payload.
                        return (T) data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(Throwable throwable) {
                        return Observable.error(ErrorMapper.toResponseException(throwable));
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> passThrough() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.map(new Func1<T, T>() {
                    @Override
                    public T call(T data) {
                        return data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(Throwable throwable) {
                        return Observable.error(ErrorMapper.toResponseException(throwable));
                    }
                });
            }
        };
    }

}
