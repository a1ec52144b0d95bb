package com.velrerel.laohu.adapter;

/**
 * adapter标记接口
 *
 */ 
public interface AdapterMarker {

}
