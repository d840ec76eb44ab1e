/*
 * Declares one method, getResult, which returns an l_2 value.
 */
package model.parcel;

import l2.l_2;

public interface ResultProvider {
    l_2 getResult();
}
