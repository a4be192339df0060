// Stands in for LitePal's LitePalSupport: the base class of stored beans. No caller saves, finds
// or deletes through it, so it has no members.
package org.litepal.crud;

public class LitePalSupport {
}
