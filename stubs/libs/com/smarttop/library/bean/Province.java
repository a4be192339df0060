// Stand-in for the address selector (com.smarttop.library): only the members this app calls.
package com.smarttop.library.bean;

public class Province {
    public String name;
}
