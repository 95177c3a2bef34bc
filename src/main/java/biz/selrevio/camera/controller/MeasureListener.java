package biz.selrevio.camera.controller;

/**
 * 测量结果回调接口
 */
public interface MeasureListener {

    /**
     * 距离结果
     */
    void onDistance(float distance);

    /**
     * 经纬度
     */
    void onLatLon(double lat, double lon);


    /**
     * 测量点坐标
     */
    void onMeasurePointer(int x,int y);
}
