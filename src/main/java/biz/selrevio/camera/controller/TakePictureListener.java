/*
 * Callback that reports whether taking a picture succeeded.
 */
package biz.selrevio.camera.controller;

/**
 * 拍照监听接口
 */
public interface TakePictureListener {

    void onCameraTakePicture(boolean success);
}
