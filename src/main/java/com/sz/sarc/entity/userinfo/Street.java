/*
 * Adds nothing to ItemBean; it is the element type of County's twon list.
 */
package com.sz.sarc.entity.userinfo;

public class Street extends ItemBean {
}
