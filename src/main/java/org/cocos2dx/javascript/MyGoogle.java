/*
 * Declares an empty public class with no members.
 */
package org.cocos2dx.javascript;

public class MyGoogle
{

}
