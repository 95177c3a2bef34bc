package biz.selrevio.camera.controller;

/**
 * 标记接口
 */
public interface ControllerMarker {}
