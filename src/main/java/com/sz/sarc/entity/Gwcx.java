package com.sz.sarc.entity;

/**
 * 岗位查询: one position of recruit/position/findByCondition, the same fields as {@link Work}.
 */
public class Gwcx extends Work {
}
