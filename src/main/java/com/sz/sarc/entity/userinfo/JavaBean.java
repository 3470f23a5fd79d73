/*
 * Gives subclasses a toString built by reflection that lists each field as name=value on its own
 * line. It reads every field declared by the runtime class, with any modifier and including static
 * ones. It then adds only the public and protected fields of each superclass, up to Object.
 */
package com.sz.sarc.entity.userinfo;

import com.sz.sarc.util.LogUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("all")
public class JavaBean implements Serializable {
    private static final long serialVersionUID = -6111323241670458039L;

    @Override
    public String toString() {
        ArrayList<Field> fieldList = new ArrayList<>();
        Class<?> tempClass = this.getClass();
        fieldList.addAll(Arrays.asList(tempClass.getDeclaredFields()));
        StringBuilder sb = new StringBuilder();
        // 逐级向上收集父类的 public/protected 字段，直到 Object 类.
        while (tempClass != Object.class) {
            tempClass = tempClass.getSuperclass();
            Field[] declaredFields = tempClass.getDeclaredFields();
            for (int i = 0, len = declaredFields.length; i < len; i++) {
                Field f = declaredFields[i];
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers)) {
                    fieldList.add(f);
                }
            }
        }

        // For example, a subclass that declares only private int id = 3 yields "id=3\n". For
        // subclasses, JavaBean's own serialVersionUID is private and so is left out, and a null
        // value prints as "null".
        Field[] fields = fieldList.toArray(new Field[fieldList.size()]);
        for (int j = 0, len = fields.length; j < len; j++) {
            Field f = fields[j];
            String name = f.getName();
            Object value = null;
            try {
                f.setAccessible(true);
                value = f.get(this);
                sb.append(name).append("=").append(value).append("\n");
            } catch (IllegalAccessException e) {
                LogUtils.error(e);
            }
        }
        return sb.toString();
    }
}
