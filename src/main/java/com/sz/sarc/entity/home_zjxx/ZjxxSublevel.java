package com.sz.sarc.entity.home_zjxx;

import com.sz.sarc.activity.home.zjxx.ThirdModel;

/**
 * 章节：题目数量（错题本、易错题中为该章的错题/易错题数量）、学习模式与练习模式已完成数量;
 * the same fields as the tree's third level, {@link ThirdModel}.
 */
public class ZjxxSublevel extends ThirdModel {
}
