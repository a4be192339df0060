// Stand-in for the wheel view's item interface used by PickerView (com.contrarywind): only the members this app calls.
package com.contrarywind.interfaces;

/** An option item that names its own text; other items show their toString(). */
public interface IPickerViewData {

    String getPickerViewText();
}
