// Stand-in for the address selector (com.smarttop.library): only the members this app calls.
package com.smarttop.library.bean;

public class County {
    public String name;
}
