/*
 * Maps Java classes to SqlType instances and uses them, with value converters, to read columns
 * from a ResultSet and bind arguments to a PreparedStatement. The constructor fills a primary map
 * and a persisted-type map. It lets the config adjust the registry, and only then registers
 * default converters for classes still unmapped. Lookups go from converter to persisted type to
 * SQL type, with a string-coded fallback, and per-attribute results are cached by identity.
 * readValue and writeValue branch on the column kind to use either the attribute's own converter
 * or one found by class.
 */
package app.db.mapping;

import app.db.column.SqlColumn;
import app.db.converter.ValueConverter;
import app.db.converter.basic.NumericConverter;
import app.db.converter.ext.CalendarConverter;
import app.db.converter.ext.DurationConverter;
import app.db.converter.ext.EnumNameConverter;
import app.db.converter.ext.LocaleConverter;
import app.db.converter.ext.UrlConverter;
import app.db.converter.ext.UuidConverter;
import app.db.dialect.DialectLongType;
import app.db.factory.ConverterFactory;
import app.db.sqltype.BooleanSqlType;
import app.db.sqltype.BooleanSqlTypeImpl;
import app.db.sqltype.ByteSqlType;
import app.db.sqltype.CodedSqlType;
import app.db.sqltype.DoubleSqlType;
import app.db.sqltype.FloatSqlType;
import app.db.sqltype.IntSqlType;
import app.db.sqltype.LongSqlType;
import app.db.sqltype.ShortSqlType;
import app.db.typemap.DatabaseVersion;
import app.db.typemap.TypeMap;
import app.persistence.model.BaseProperty;
import app.persistence.model.SqlAttribute;
import app.util.func.ValueSupplier;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry service for Java to SQL type mappings.
 */
public class TypeRegistry implements StudyPlanClickType {

    /** Primary type mapping. */
    public final TypeMap mappings = new TypeMap();

    /** Secondary type mapping used for persisted ("converted") types. */
    public final TypeMap persistedMappings;

    /** Default SQL type for int. */
    public IntSqlType defaultIntType;

    /** Default SQL type for long. */
    public LongSqlType defaultLongType;

    /** Default SQL type for short. */
    public ShortSqlType defaultShortType;

    /** Default SQL type for boolean. */
    public BooleanSqlType defaultBooleanType;

    /** Default SQL type for float. */
    public FloatSqlType defaultFloatType;

    /** Default SQL type for double. */
    public DoubleSqlType defaultDoubleType;

    /** Default SQL type for byte. */
    public ByteSqlType defaultByteType;

    /** The converter mappings. */
    public final TypeMap converterMappings;

    /** Converters by mapped type. */
    public final TypeMap entityMappings;

    /** SQL types cached per attribute. */
    public final IdentityHashMap identityCache;

    /**
     * Constructor
     *
     * @param config the type registry configuration
     */
    public TypeRegistry(TypeRegistryConfig config) {

        // Simple types
        defaultBooleanType = new BooleanSqlTypeImpl(boolean.class);
        // The default-type fields get their own instances, distinct from those stored in mappings.
        // replaceSqlType later swaps them by matching java.sql.Types code and class, not by
        // identity.
        defaultShortType = new ShortSqlType(short.class);
        defaultIntType = new IntSqlType(int.class);
        defaultLongType = new DialectLongType(
                1, long.class);
        defaultFloatType = new FloatSqlType(float.class);
        defaultDoubleType = new DoubleSqlType(double.class);
        defaultByteType = new ByteSqlType(byte.class);

        // Primitive and boxed forms are registered as separate keys, each with its own instance.
        mappings.putType(boolean.class, new BooleanSqlTypeImpl(boolean.class));
        mappings.putType(Boolean.class, new BooleanSqlTypeImpl(Boolean.class));
        mappings.putType(int.class, new IntSqlType(int.class));
        mappings.putType(Integer.class, new IntSqlType(Integer.class));
        mappings.putType(short.class, new ShortSqlType(short.class));
        mappings.putType(Short.class, new ShortSqlType(Short.class));
        mappings.putType(byte.class, new ByteSqlType(byte.class));
        mappings.putType(Byte.class, new ByteSqlType(Byte.class));
        mappings.putType(long.class, new DialectLongType(
                1, long.class));
        mappings.putType(Long.class, new DialectLongType(
                1, Long.class));

        // Floating point types
        mappings.putType(float.class, new FloatSqlType(float.class));
        mappings.putType(Float.class, new FloatSqlType(Float.class));

        mappings.putType(double.class, new DoubleSqlType(double.class));
        mappings.putType(Double.class, new DoubleSqlType(Double.class));

        // Other value types
        mappings.putType(BigDecimal.class, new CodedSqlType(
                4));
        mappings.putType(byte[].class, new CodedSqlType(
                8));
        mappings.putType(Date.class, new CodedSqlType(
                5));
        mappings.putType(java.sql.Date.class, new CodedSqlType(
                3));
        mappings.putType(Time.class, new CodedSqlType(
                7));
        mappings.putType(Timestamp.class, new CodedSqlType(
                6));
        mappings.putType(String.class, new CodedSqlType(
                9));

        // Large objects
        mappings.putType(Blob.class, new CodedSqlType(
                1));
        mappings.putType(Clob.class, new CodedSqlType(
                2));

        // Secondary map used for persisted types
        persistedMappings = new TypeMap();
        // Only byte[] has a persisted entry. getSqlType reads this map only for converters that
        // report a persisted size, so a sized byte[] converter gets this entry while an unsized
        // one gets the byte[] entry of the primary map.
        persistedMappings.putType(byte[].class, new CodedSqlType(
                0));

        converterMappings = new TypeMap();
        entityMappings = new TypeMap();
        identityCache = new IdentityHashMap();

        // Value converters supported by the registry by default.
        Set<ValueConverter> defaultConverters = new HashSet<ValueConverter>();
        // A HashSet holds the defaults, so the order in which they are registered below is not
        // defined.
        defaultConverters.add(new EnumNameConverter());

        defaultConverters.add(new NumericConverter(4));
        defaultConverters.add(new NumericConverter(2));
        defaultConverters.add(new NumericConverter(3));
        defaultConverters.add(new NumericConverter(1));
        if (DatabaseVersion.MODERN.ordinal() >= 3) {
            defaultConverters.add(new CalendarConverter());
            defaultConverters.add(new UuidConverter());
            defaultConverters.add(new DurationConverter());
            defaultConverters.add(new UrlConverter());
            defaultConverters.add(new LocaleConverter());
        }

        // Configure the registry.
        config.configure(this);

        // Register the default converters for types without a direct mapping
        for (ValueConverter converter : defaultConverters) {
            // The config has already run at this point, so any class it registered in mappings
            // suppresses the matching default converter. Converters for still-unmapped classes go
            // into entityMappings, which is the map getConverter reads.
            Class mappedType = converter.getMappedType();
            if (!this.mappings.containsKey(mappedType)) {
                entityMappings.putType(mappedType, converter);
            }
        }
    }

    /**
     * Stores the factory in converterMappings keyed by javaType and returns this for chaining.
     * getConverter and getSqlType read entityMappings, not this map.
     */
    public final TypeRegistry registerConverter(
            ConverterFactory factory, Class javaType) {
        converterMappings.putType(javaType, factory);
        return this;
    }

    /**
     * An exact match in entityMappings wins. An enum class with no entry of its own uses the entry
     * under Enum.class, and any other class without an entry yields null.
     */
    public final ValueConverter getConverter(Class javaType) {
        // Check for exact converter mapping
        ValueConverter converter = (ValueConverter) entityMappings.get(javaType);

        // Fallback onto general Enum converter
        if (converter == null && javaType.isEnum()) {
            converter = (ValueConverter) entityMappings.get(Enum.class);
        }
        return converter;
    }


    /**
     * Resolves in up to three steps. A converter with a non-null persisted size is first looked up
     * in persistedMappings by its persisted type. Otherwise, or on a miss, the primary map is
     * searched by the persisted type, or by the class itself when there is no converter. Anything
     * still unmatched gets a CodedSqlType with the same code as the String entry.
     */
    public final SqlType getSqlType(Class javaType) {

        Class entityType = javaType;
        SqlType sqlType = null;

        ValueConverter converter = getConverter(entityType);
        if (converter != null) {
            // Check for persisted type
            if (converter.getPersistedSize() != null) {
                sqlType = (SqlType) this.persistedMappings.get(
                        converter.getPersistedType());
            }
            // The persisted type replaces the class even when the persisted lookup has already
            // run. A miss there therefore falls back to the primary map under the persisted type,
            // never under the original class.
            entityType = converter.getPersistedType();
        }

        if (sqlType == null) {
            sqlType = (SqlType) mappings.get(entityType);
        }

        // Fall back to the type used for strings
        if (sqlType == null) {
            // A new instance is created on every miss rather than reusing the String entry.
            sqlType = new CodedSqlType(9);
        }

        return sqlType;
    }


    /**
     * Results are cached in identityCache keyed by the attribute reference, so two distinct but
     * equal attribute objects each resolve once. Changes to an attribute's class or converter
     * after its first lookup are not seen.
     */
    public final SqlType getSqlTypeFor(SqlAttribute attribute) {

        SqlType sqlType = (SqlType) identityCache.get(attribute);

        if (sqlType == null) {
            BaseProperty persistedAttribute = (BaseProperty) attribute;
            Class entityType = persistedAttribute.javaClass;
            // When the attribute has modifiers and a supplier, the class of the supplied attribute
            // stands in for the attribute's own class.
            if (persistedAttribute.hasModifiers()) {
                ValueSupplier supplier = persistedAttribute.
                        attributeSupplier;
                if(supplier != null) {
                    SqlAttribute qualifiedAttribute = (SqlAttribute)
                            supplier.get();
                    entityType = ((BaseProperty) qualifiedAttribute).javaClass;
                }
            }
            // The attribute's own converter overrides both classes. Its persisted type is passed
            // to getSqlType, which may apply a registry converter to it as well.
            ValueConverter converter = persistedAttribute.sizeSpec;
            if (converter != null) {
                entityType = converter.getPersistedType();
            }

            // Resolve SQL type
            sqlType = getSqlType(entityType);

            // Cache for later use
            identityCache.put(attribute, sqlType);
        }

        return sqlType;
    }


    /**
     * Rejects a null class with IllegalArgumentException. Entries go into the primary map only, so
     * persisted-size lookups are unaffected; returns this for chaining.
     */
    public final TypeRegistry registerSqlType(Class javaType,
                                              AbstractSqlType sqlType) {
        if (javaType == null) {
            throw new IllegalArgumentException();
        }
        mappings.putType(javaType, sqlType);
        return this;
    }


    public final Object readValue(SqlColumn column,
                                  ResultSet resultSet, int index) {

        try {
            SqlType sqlType;
            ValueConverter converter;
            Class propertyType;

            // Attribute columns carry their own type and converter
            if (column.getKind() == 4) {
                // For this kind the column is itself the attribute. Its raw converter and class
                // are used directly, while the SQL type comes from the cached, modifier-aware
                // lookup.
                SqlAttribute attribute = (SqlAttribute) column;
                BaseProperty persistedAttribute =
                        (BaseProperty) attribute;
                converter = persistedAttribute.sizeSpec;
                propertyType = persistedAttribute.javaClass;

                // Resolve SQL type
                sqlType = getSqlTypeFor(attribute);
            } else {
                propertyType = column.getJavaType();
                sqlType = getSqlType(propertyType);
                converter = null;
            }

            // Primitive property classes never get a registry converter; only a converter set on
            // the attribute applies to them.
            boolean isPrimitive = propertyType.isPrimitive();
            if (converter == null && !isPrimitive) {
                converter = getConverter(propertyType);
            }

            // Read value from the result set
            Object value = sqlType.read(resultSet, index);
            // For primitive properties, wasNull alone decides nullness, so a NULL column yields
            // null whatever read returned.
            if (isPrimitive && resultSet.wasNull()) {
                value = null;
            }

            // Convert if a converter has been resolved
            if (converter != null) {
                value = converter.convertToMapped(
                        propertyType, value);
            }
            // Class.cast on a primitive class such as int.class rejects every non-null boxed
            // value, so primitives are returned uncast. Other classes get a checked cast that
            // throws ClassCastException on a mismatch.
            if (isPrimitive) {
                return value;
            } else {
                return propertyType.cast(value);
            }

        } catch (Throwable e) {
            // Checked exceptions from reading or converting, such as SQLException, leave unchecked
            // and unwrapped.
            throw rethrow(e);
        }
    }


    /**
     * Replaces every entry in the given map whose stored java.sql.Types code equals targetType
     * with newType. It then updates at most one default-type field: the first of int, long, short,
     * boolean, float, double and byte whose code matches and whose type newType is an instance of.
     */
    public final void replaceSqlType(
            TypeMap map, int targetType, AbstractSqlType newType) {

        // Matching keys are gathered first, so the map is not written while its entry set is being
        // iterated. LinkedHashSet keeps them in iteration order.
        final Set<Class> targetTypes = new LinkedHashSet<Class>();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final SqlType sqlType = (SqlType) entry.getValue();
            if (((AbstractSqlType) sqlType).sqlType == targetType) {
                targetTypes.add((Class) entry.getKey());
            }
        }

        for (Class type : targetTypes) {
            map.putType(type, newType);
        }
        // Example: if the int default's code equals targetType but newType is not an IntSqlType,
        // the chain moves on to the long test. A code shared by several defaults can therefore
        // still update a later one.
        if (targetType == defaultIntType.sqlType && newType instanceof IntSqlType) {
            defaultIntType = (IntSqlType) newType;
        } else if (targetType == ((AbstractSqlType) defaultLongType).sqlType &&
                newType instanceof LongSqlType) {
            defaultLongType = (LongSqlType) newType;
        } else if (targetType == defaultShortType.sqlType && newType instanceof
                ShortSqlType) {
            defaultShortType = (ShortSqlType) newType;
        } else if (targetType == ((AbstractSqlType) defaultBooleanType).sqlType &&
                newType instanceof BooleanSqlType) {
            defaultBooleanType = (BooleanSqlType) newType;
        } else if (targetType == defaultFloatType.sqlType &&
                newType instanceof FloatSqlType) {
            defaultFloatType = (FloatSqlType) newType;
        } else if (targetType == defaultDoubleType.sqlType &&
                newType instanceof DoubleSqlType) {
            defaultDoubleType = (DoubleSqlType) newType;
        } else if (targetType == defaultByteType.sqlType &&
                newType instanceof ByteSqlType) {
            defaultByteType = (ByteSqlType) newType;
        }
    }


    /**
     * Applies the replacement to both the primary and persisted maps. The default-field update may
     * run twice with the same newType, which leaves the same result.
     */
    public final TypeRegistry setDefaultType(
            final int jdbcType, final AbstractSqlType replacementType) {
        replaceSqlType(mappings, jdbcType, replacementType);
        replaceSqlType(persistedMappings, jdbcType, replacementType);
        return this;
    }


    public final void writeValue(
            SqlColumn column, PreparedStatement statement,
            int index, Object argument) {

        SqlType sqlType;
        ValueConverter converter;

        Class propertyType;
        if (column.getKind() == 4) {
            SqlAttribute attribute = (SqlAttribute) column;
            BaseProperty persistedAttribute =
                    (BaseProperty) attribute;
            converter = persistedAttribute.sizeSpec;

            // Resolve SQL type
            sqlType = getSqlTypeFor(attribute);

            // Either uses the property definition, or the qualifier if available.
            if (persistedAttribute.hasModifiers()) {
                // With modifiers, the property class comes from the supplied qualified attribute,
                // matching the class getSqlTypeFor chose. attributeSupplier must be non-null on
                // this path.
                final SqlAttribute qualifiedAttribute =
                        (SqlAttribute) persistedAttribute.attributeSupplier.get();
                propertyType = ((BaseProperty) qualifiedAttribute).javaClass;
            } else {
                propertyType = persistedAttribute.javaClass;
            }
        } else {
            propertyType = column.getJavaType();
            sqlType = getSqlType(propertyType);
            converter = null;
        }

        // Convert if a converter has been resolved
        if (converter == null && !propertyType.isPrimitive()) {
            converter = getConverter(propertyType);
        }
        if (converter != null) {
            argument = converter.convertToPersisted(argument);
        }

        // Bind the argument
        sqlType.bindValue(statement, index, argument);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
