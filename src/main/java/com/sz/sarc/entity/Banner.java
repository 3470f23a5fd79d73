package com.sz.sarc.entity;

import java.io.Serializable;

/**
 * 代理招生页返回的轮播图条目（Dlzs.bannerList）；应用不读取其内容。
 */
public class Banner implements Serializable {
}
