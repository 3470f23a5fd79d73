package com.sz.sarc.httpservice.httpList;

import com.sz.sarc.httpservice.httpentity.HttpResult;

import java.util.List;

/**
 * Response envelope whose entry is a list; responseCode "10000" means success.
 */
public class HttpResultList<T> extends HttpResult<List<T>> {
}
