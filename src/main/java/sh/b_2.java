/*
 * Joins Kotlin's KDeclarationContainer and KClassifier, adding no members.
 */
package sh;

public interface b_2 extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KClassifier {}
