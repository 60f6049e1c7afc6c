/*
 * Opens an ImagePicker screen styled by WeChatPresenter, either for up to a given number of images
 * or for one video, and returns the picked file paths. When the pick completes, the paths are
 * copied into the singleton's shared selectList, and the listener is called only if at least one
 * item was picked. Both pickers clear and refill that one list, and the listener receives the list
 * itself, so a later pick replaces the contents that an earlier caller still holds.
 */
package com.valmetec.common.weight;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectUtil {

    private static ImageSelectUtil instance = new ImageSelectUtil();
    /**
     * Shared by both pickers and handed to listeners as this same object, not a copy.
     */
    private List<String> selectList = new ArrayList<>();

    private ImageSelectUtil() {
    }

    public static ImageSelectUtil getInstance() {
        return instance;
    }


    /**
     * 图片选择 最大数量由 imageNum 指定
     */
    public void getImageList(Activity activity, int imageNum, BackUpImageListener listener) {
        // Picks up to imageNum images with GIFs excluded; the camera and the original-image toggle
        // are shown, and the toggle is off by default.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(imageNum) //限制最大选择数
                .setColumnCount(4)//"列数"
                .mimeTypes(MimeType.ofImage())//"选择类型"（图片、视频、图片+视频）
                .filterMimeTypes(MimeType.GIF)//"过滤类型"
                .showCamera(true) //"显示拍照"
                .setPreview(true) //显示预览
                .setPreviewVideo(true) //视频预览
                .setVideoSinglePick(true) //"视频单独选择"
                .setSinglePickImageOrVideoType(true) //"视频或图片单一选择" 选择图片后无法选视频，反之同
                .setSinglePickWithAutoComplete(false) //自动完成 例如单视频选择后自动返回
                .setOriginal(true) //"显示原图"
                .setDefaultOriginal(false) //"默认原图"
                .setSelectMode(0) //模式
                .setMaxVideoDuration(20 * 60 * 1000) //单独视频选择下最大的视频时长
                .setMinVideoDuration(60 * 1000) //单独视频选择下最小的视频时长
                .setLastImageList(null) //"最后"
                .setShieldList(null) //"屏蔽"
                .pick(activity,
                        new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // Cleared first so the list holds only this pick's paths.
                                selectList.clear();
                                for (int i = 0; i < items.size(); i++) {
                                    String imagePath = items.get(i).getPath();
                                    selectList.add(imagePath);
                                }
                                // An empty pick leaves the list empty and does not call the
                                // listener.
                                if (listener != null && selectList.size() > 0) {
                                    listener.getImages(selectList);
                                }
                            }
                        });
    }


    /**
     * 视频选择 只能选一个
     */
    public void getVideoList(Activity activity, BackUpVideoListener listener) {
        // Same settings as the image picker, but only videos are shown and at most one can be
        // picked.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1) //限制最大选择数
                .setColumnCount(4)//"列数"
                .mimeTypes(MimeType.ofVideo())//"选择类型"（图片、视频、图片+视频）
                .filterMimeTypes(MimeType.GIF)//"过滤类型"
                .showCamera(true) //"显示拍照"
                .setPreview(true) //显示预览
                .setPreviewVideo(true) //视频预览
                .setVideoSinglePick(true) //"视频单独选择"
                .setSinglePickImageOrVideoType(true) //"视频或图片单一选择" 选择图片后无法选视频，反之同
                .setSinglePickWithAutoComplete(false) //自动完成 例如单视频选择后自动返回
                .setOriginal(true) //"显示原图"
                .setDefaultOriginal(false) //"默认原图"
                .setSelectMode(0) //模式
                .setMaxVideoDuration(20 * 60 * 1000) //单独视频选择下最大的视频时长
                .setMinVideoDuration(0 * 1000) //单独视频选择下最小的视频时长
                .setLastImageList(null) //"最后"
                .setShieldList(null) //"屏蔽"
                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        selectList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            String videoPath = items.get(i).getPath();
                            selectList.add(videoPath);
                        }
                        // Likewise, the listener is skipped when nothing was picked.
                        if (listener != null && selectList.size() > 0) {
                            listener.getVideo(selectList);
                        }
                    }
                });
    }


    /**
     * 视频选择监听
     */
    public interface BackUpVideoListener {
        /**
         * Receives the shared selectList holding the picked video's path.
         */
        void getVideo(List<String> videoList);
    }

    /**
     * 图片选择监听
     */
    public interface BackUpImageListener {
        /**
         * Receives the shared selectList holding the picked image paths in the order the picker
         * returned them.
         */
        void getImages(List<String> imageList);
    }
}
