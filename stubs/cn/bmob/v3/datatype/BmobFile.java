// Stand-in for Bmob's BmobFile (a file kept in Bmob's file store); the app only holds it as a field type.
package cn.bmob.v3.datatype;

/**
 * Empty, unlike the real class, which uploads files and gives their addresses.
 */
public class BmobFile {
}
