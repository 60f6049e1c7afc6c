/*
 * Uploads a local file as a multipart "file" part through CommonModule's Retrofit service and
 * passes the server's url and full_path to an UploadImageListener. A progress dialog is shown on
 * the given activity before the request and dismissed when it ends, whether it succeeds or fails.
 * The request runs on the io scheduler, and its callbacks run on the main thread. uploadInto
 * builds on uploadFile to keep a list of URLs in pick order, using local paths as placeholders,
 * and uploading reports whether any placeholder is left.
 */
package com.valmetec.common.weight;

import android.app.Activity;

import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.ImageLoadBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageLoadUtil {

    /**
     * Eagerly created singleton; the class holds no other state, so every caller shares this
     * stateless instance.
     */
    private static ImageLoadUtil instance = new ImageLoadUtil();

    private ImageLoadUtil() {

    }

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    /**
     * 上传图片
     */
    public void uploadFile(Activity activity, String filePath, UploadImageListener listener) {
        // The static text is set before showProgress so the dialog opens with it.
        KProgressUtil.setContent("正在上传");
        KProgressUtil.getInstance().showProgress(activity);
        File file = new File(filePath);
        // OkHttp reads the file's bytes when the request body is written on the io thread, not
        // here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's filename is the last path segment, e.g. "/sdcard/DCIM/a.jpg" is sent as
        // "a.jpg" under form field "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // the dialog, toast and listener touch the UI.
        CommonModule.createrRetrofit().getImageUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> result) {
                        String imagePath = result.getData().getFull_path();
                        String showPath = result.getData().getUrl();
                        if (listener != null) {
                            // The url goes first and full_path second, matching the listener's
                            // url and path parameters.
                            listener.getImages(showPath, imagePath);
                        }
                        // Dismissed here as well as in onComplete, so the dialog closes as soon as
                        // the result is handed over.
                        KProgressUtil.getInstance().dismissProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or an HTTP error, ends here: the listener
                        // is not called, and the dialog is dismissed.
                        ToastUtils.showShort("上传失败");
                        KProgressUtil.getInstance().dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        KProgressUtil.getInstance().dismissProgress();
                    }
                });
    }

    /**
     * 上传视频
     */
    public void uploadFileVideo(Activity activity, String filePath, UploadImageListener listener) {
        KProgressUtil.setContent("正在上传");
        KProgressUtil.getInstance().showProgress(activity);
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                requestFile);
        // Videos are posted to the same getImageUpload endpoint as images, so the listener gets
        // url and full_path the same way.
        CommonModule.createrRetrofit().getImageUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> result) {
                        String imagePath = result.getData().getFull_path();
                        String showPath = result.getData().getUrl();
                        if (listener != null) {
                            listener.getImages(showPath, imagePath);
                        }
                        KProgressUtil.getInstance().dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressUtil.getInstance().dismissProgress();
                        ToastUtils.showShort("上传失败");
                    }

                    @Override
                    public void onComplete() {
                        KProgressUtil.getInstance().dismissProgress();
                    }
                });
    }


    /**
     * Uploads the picture into its place at the end of urls: its local path holds the place until
     * the upload answers with the URL, so urls keep the order the pictures were picked in however
     * the uploads finish. A failed upload leaves the local path there.
     */
    public void uploadInto(Activity activity, String filePath, List<String> urls) {
        // The placeholder is appended before the upload starts, which fixes its slot: pick A then
        // B gives [A, B]; if B answers first the list becomes [A, urlB], then [urlA, urlB].
        urls.add(filePath);
        uploadFile(activity, filePath, (url, path) -> {
            // indexOf finds the first matching entry, so the same path picked twice still fills
            // both slots: the first answer replaces the first copy, and the second answer then
            // finds the remaining one. If the entry was removed meanwhile, at is -1 and the answer
            // is dropped.
            int at = urls.indexOf(filePath);
            if (at >= 0) urls.set(at, url);
        });
    }

    /**
     * Whether a picture of urls (filled by uploadInto) still holds its local path, its upload not
     * having answered.
     */
    public static boolean uploading(List<String> urls) {
        // An entry counts as pending when it does not start with "http", e.g. "/storage/x.jpg"; an
        // empty list gives false, and a failed upload keeps this true.
        return urls.stream().anyMatch(url -> !url.startsWith("http"));
    }

    /**
     * Receives the server url first and full_path second.
     */
    public interface UploadImageListener {
        void getImages(String url, String path);
    }
}
