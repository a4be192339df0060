/*
 * Pairs an int type code, ONE or TWO, with an untyped payload; Java serialization succeeds only if
 * that payload is serializable too.
 */
package com.garlevo.dogal.togethertravel.bean;

import java.io.Serializable;

public class SingleTextBean implements Serializable {
    public static final int ONE=1001;
    public static final int TWO=1002;
    public int type;
    public Object data;
    public SingleTextBean(int type, Object data){
        super();
        this.type=type;
        this.data=data;
    }
}
