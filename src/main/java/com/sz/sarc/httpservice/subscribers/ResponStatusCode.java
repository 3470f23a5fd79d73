/*
 * Turns a response code into text: 1 yields "1", -1 a fixed parameter-error message, otherwise
 * msg.
 */
package com.sz.sarc.httpservice.subscribers;

public class ResponStatusCode {
    public static String getCode(int code,String msg){
        if(code==1){
            return "1";
        }else if(code==-1){
            return "参数不合法";
        }else{
            return msg;
        }
    }
}
