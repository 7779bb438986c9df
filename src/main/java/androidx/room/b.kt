/*
 * Packs many unrelated one-argument callbacks into one function object. The kind fixed at
 * construction picks a branch in invoke(Any?), which casts the argument and both captured values
 * to the types that branch needs. Branches cover cancellation and completion with a Throwable,
 * network-callback registration, camera position checks, WebRTC stats requests, reflective class
 * lookup for Java scopes, type-qualifier computation, price and product maps, and popup-dismissing
 * clicks. Kinds that share a helper reach it through invoke, and the helper switches on the same
 * kind again. The fields never change after construction, and kind 9 writes only to its target.
 */
package androidx.room

import ai.braw.common.model.ProductConfigReq
import android.app.Activity
import android.net.ConnectivityManager
import android.os.CancellationSignal
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.sqlite.db.SupportSQLiteCompat
import annotationmodel.AnnotationModel
import annotationmodel.TargetKind
import billing.ApplyPriceMapTask
import billing.BaseSubscribeActivity2
import binaryfind.BinaryClassFinder
import binaryfind.FindResult
import builders.ListAccumulator
import builtins.AnnotationNames
import builtins.BuiltInChecks
import camerainfo.CameraPosition
import cameras.CameraDevices
import collectionops.CollectionSizes
import collectionops.IterableOps
import completion.CompletionTarget
import connectivity.NetworkCallbackHandle
import connectivity.NetworkWatcher
import coroutinesupport.CancelableJob
import coroutinesupport.Disposer
import deserialization.ClassDataModel
import deserializedclass.DeserializedClassModel
import deserializedclass.EnumEntryIndex
import deserializedclass.LazyAnnotationList
import descriptorapi.ClassModel
import descriptorapi.NoSourceElement
import descriptors.EnumEntryClassModel
import descriptors.FunctionMember
import descriptors.NamedMember
import descriptorutil.DescriptorIds
import app.analytics.EventRouter
import externalannotations.PossiblyExternalAnnotation
import handlerdispatch.LooperDispatcher
import headerkind.HeaderKind
import javamodel.JavaClassModel
import javamodel.LoadMode
import javascope.ClassLookupRequest
import javascope.FoundDescriptor
import javascope.JavaClassScope
import javascope.JavaPackageScope
import javascope.KnownAbsent
import javascope.LazyAnnotationModel
import javascope.LazyJavaClassModel
import javascope.ScopeFunction
import javascope.TryJavaClass
import app.util.GsonUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RawTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import lifecycleext.LifecycleScopes
import livekit.org.webrtc.CameraEnumerator
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.RtpSender
import lookup.LookupResult
import mainthread.MainDispatcherHolder
import naming.ClassIdentifier
import naming.Identifier
import peerconnection.CommonSupport
import peerconnection.ReceiverStatsTask
import peerconnection.SenderStatsTask
import peerconnection.StatsSource
import popup.SubsPickBottomPopup
import protobuf.EnumEntryMessage
import qualifiers.ApplicabilityContext
import qualifiers.QualifierResolver
import qualifiers.QualifierResolverBase
import reflectfind.ClassLoaderKotlinFinder
import reflectfind.LoadedBinaryClass
import reflectfind.ReflectSources
import reflectload.BinaryClassFactory
import reflectload.KindedCallback
import reflectmodel.ClassIds
import reflectmodel.ReflectedClass
import reflectmodel.ReflectedEntry
import resolvecomponents.ResolverComponents
import resolvecontext.ResolveContext
import resources.ResourceRegistry
import runtime.RuntimeSupport
import runtime.UnmatchedBranchException
import signatures.SignatureParts
import storage.LazyNullableValue
import storage.LockedStorage
import subscribe.AINumberSubcriptionActivity
import subscribe.AISubAndCreditActivity
import subscribe.SubscribeVideoCallPageActivity
import subscribe.SubscribeWithGiftPageActivity
import syntheticparts.SyntheticClassGenerator
import textops.TextOps
import typequalifiers.IndexedQualifierMap
import typequalifiers.TypeQualifierSet
import typequalifiers.TypeWithQualifiers
import types.KotlinTypeModel

/** Function object whose behaviour is selected by [a]; [b_2] and [c] hold the captured values. */
class b : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Kind selector read by every method. A kind that a method does not list falls into that
     * method's else branch, so invoke(Any?) handles any kind other than 2 through 23 as a view
     * click. The kind must match the runtime types of the captured values, or the casts throw
     * ClassCastException.
     */
    @JvmField
    val a: Int

    /**
     * Primary captured value, cast differently per kind: a CancellationSignal for kind 2, a
     * JavaPackageScope for kind 14, a SignatureParts for kinds 16 and 17. The field c holds the
     * second value, such as the job, registry, ResolveContext or callback.
     */
    @JvmField
    val b_2: Any?

    @JvmField
    val c: Any?

    constructor(target: Any?, kind: Int, extra: Any?) : super(1) {
        // The arguments are stored in a different order than they are passed: kind goes into a,
        // target into b_2, and extra into c.
        a = kind
        b_2 = target
        c = extra
    }

    /**
     * Fills the same slots as the other constructor; kinds 3 and 4 read b_2 back as a String.
     */
    constructor(target: String, kind: Int, extra: Any?) : super(1) {
        a = kind
        c = extra
        b_2 = target
    }

    /**
     * Handler run with a failure cause, reached from invoke(Any?) for kinds 2, 9, 10, 19 and 20.
     * Only kind 10 uses the cause, so the other kinds behave the same whether it is null or not.
     */
    fun invoke(cause: Throwable?) {
        val kind = a
        val extra = c
        val target = b_2
        // Kind 20, and any other kind not listed here, completes the captured target with the
        // value held in c.
        when (kind) {
            2 -> {
                // Cancels the platform CancellationSignal first and then the job, passing a null
                // cause rather than the received one.
                SupportSQLiteCompat.Api16Impl.cancel(target as CancellationSignal)
                (extra as CancelableJob).cancel(null)
                return
            }
            // Kind 9 clears the field only while it still equals the captured job, so a different
            // job stored there later is left in place.
            9 -> {
                val room = target as io.livekit.android.room.a_2
                if (room.g_2 == extra as CancelableJob) {
                    room.g_2 = null
                }
                return
            }
            // Kind 10 disposes the target, then saves the cause into the shared ObjectRef so the
            // holder of that ref can read it afterwards. A null cause overwrites any earlier value
            // with null.
            10 -> {
                (target as Disposer).dispose()
                (extra as Ref.ObjectRef<Throwable?>).element = cause
                return
            }
            // Kind 19 removes only the captured Runnable from the dispatcher's handler; other
            // posted callbacks stay queued.
            19 -> {
                (target as LooperDispatcher).handler.removeCallbacks(extra as Runnable)
                return
            }
            else -> {
                (target as CompletionTarget).complete(extra)
                return
            }
        }
    }

    /**
     * Entry point for every kind. Side-effect branches return Unit. Kinds 6, 11, 12, 13, 14, 15,
     * 16, 17 and 18 return a value (a handle, a Boolean, a collection, a class model, qualifiers
     * or a list), and that value can be null for 13, 14, 17 and 18.
     */
    override fun invoke(p1: Any?): Any? {
        val kind = a
        val extra = c
        val target = b_2
        when (kind) {
            2 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            // Kinds 3, 4 and 5 all hand the map to d, which tells them apart by the same kind.
            3 -> {
                d(p1 as Map<*, *>)
                return Unit
            }
            4 -> {
                d(p1 as Map<*, *>)
                return Unit
            }
            5 -> {
                d(p1 as Map<*, *>)
                return Unit
            }
            // Kind 6 wraps the callback and the watcher in a handle, registers the handle in the
            // captured registry, and returns that same handle to the caller.
            6 -> {
                val callback = p1 as ConnectivityManager.NetworkCallback
                val watcher = target as NetworkWatcher
                val handle = NetworkCallbackHandle(callback, watcher)
                (extra as ResourceRegistry).register(handle)
                return handle
            }
            // Kinds 7 and 8 go to e, which requests sender stats for kind 7 and receiver stats for
            // kind 8.
            7 -> {
                e(p1 as RTCStatsCollectorCallback)
                return Unit
            }
            8 -> {
                e(p1 as RTCStatsCollectorCallback)
                return Unit
            }
            // Kinds 9 and 10, like 2, 19 and 20, expect the argument to be a Throwable or null.
            9 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            10 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            11 -> {
                val deviceName = p1 as String
                // Kind 11 is a predicate: it is true when the enumerator places the named device
                // at the captured position, compared by reference with ===.
                return CameraDevices.positionOf(target as CameraEnumerator, deviceName) === extra as CameraPosition
            }
            12 -> {
                val accessorName = p1 as Identifier
                val function: NamedMember = target as FunctionMember
                val collection: Collection<*>
                // Kind 12: when the requested name equals the captured function's own name, only
                // that function is returned, as a one-element list. Otherwise the scope's methods
                // of that name are combined with the supertype methods of that name.
                if (function.name == accessorName) {
                    collection = CommonSupport.singletonListOf(function) as Collection<*>
                } else {
                    val scope = extra as JavaClassScope
                    val list = JavaClassScope.methodsByName(scope, accessorName)
                    collection = IterableOps.plus(JavaClassScope.supertypeMethodsByName(scope, accessorName), list)
                }
                return collection
            }
            // Kinds 13 and 18 both go to a(Identifier). Kind 13 looks up a nested, generated or
            // enum-entry class in a Java class scope; kind 18 looks up an enum entry of a
            // deserialized class.
            13 -> return a(p1 as Identifier)
            // Kind 14 resolves a class of the captured package scope. It first tries to find and
            // deserialize a Kotlin binary class, and falls back to a Java class only when no
            // binary class was found. A binary class whose header is not CLASS yields null.
            14 -> {
                val request = p1 as ClassLookupRequest
                val scope = target as JavaPackageScope
                val packageFqName = scope.packageFragment.fqName
                val requestedName = request.name
                // The class id joins the package's fqName with the requested name, so this branch
                // only builds ids of classes that sit directly in this package.
                val classId = ClassIdentifier(packageFqName, requestedName)
                var javaClass: JavaClassModel? = request.javaClass
                val found: FindResult?
                if (javaClass != null) {
                    // When the request already carries a Java class, the binary class is loaded
                    // through the Kotlin finder's class loader by that class's fully qualified
                    // name. Otherwise the finder searches by class id and metadata version.
                    val finder: BinaryClassFinder = ((extra as ResolveContext).components as ResolverComponents).kotlinClassFinder
                    JavaPackageScope.metadataVersionOf(scope)
                    val classFinder = finder as ClassLoaderKotlinFinder
                    val className = (javaClass as ReflectedClass).fqName().asText()
                    val klass = RuntimeSupport.tryLoadClass(classFinder.classLoader, className)
                    found = if (klass != null) {
                        val loaded = BinaryClassFactory.create(klass)
                        if (loaded != null) FindResult(loaded) else null
                    } else {
                        null
                    }
                } else {
                    val finder: BinaryClassFinder = ((extra as ResolveContext).components as ResolverComponents).kotlinClassFinder
                    found = (finder as ClassLoaderKotlinFinder).find(classId, JavaPackageScope.metadataVersionOf(scope))
                }
                val binaryClass = found?.binaryClass
                val binaryClassId = if (binaryClass != null) {
                    ClassIds.classIdOf((binaryClass as LoadedBinaryClass).klass)
                } else {
                    null
                }
                var result: Any? = null
                // && binds tighter than ||. Lookup continues when no binary class id was found, or
                // when the id names a non-local class whose relative path has a root parent, that
                // is, a top-level class. Any other binary class leaves the result null.
                if (binaryClassId == null || binaryClassId.relativePath.parent().isRoot() && !binaryClassId.local) {
                    var lookup: LookupResult = TryJavaClass
                    if (binaryClass != null) {
                        val loaded = binaryClass as LoadedBinaryClass
                        // Only a CLASS header is deserialized, and a non-null descriptor becomes
                        // FoundDescriptor. If reading the class data or deserializing it gives
                        // null, the lookup stays TryJavaClass.
                        if (loaded.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val deserialization = (scope.context.components as ResolverComponents).deserialization
                            val classData: ClassDataModel? = deserialization.readClassData(binaryClass)
                            val descriptor: ClassModel? = if (classData == null) {
                                null
                            } else {
                                val parts = deserialization.components()
                                val id = ClassIds.classIdOf(loaded.klass)
                                parts.classDeserializer.deserialize(id, classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundDescriptor(descriptor)
                            }
                        } else {
                            // Any other header kind marks the class as known absent, so no Java
                            // fallback runs and null is returned.
                            lookup = KnownAbsent
                        }
                    }
                    if (lookup is FoundDescriptor) {
                        result = lookup.descriptor
                    } else if (lookup !is KnownAbsent) {
                        if (lookup !is TryJavaClass) {
                            // Every LookupResult must be one of the three cases handled here; any
                            // other subtype throws.
                            throw UnmatchedBranchException()
                        }
                        // When the request has no Java class, one is loaded by binary name through
                        // the Java finder's class loader.
                        if (javaClass == null) {
                            val javaFinder = ((extra as ResolveContext).components as ResolverComponents).javaClassFinder
                            val classPackage = classId.packageName()
                            // Nested names use '$' in binary names. Package a.b with relative name
                            // Outer.Inner gives a.b.Outer$Inner, and the same class in the root
                            // package gives Outer$Inner.
                            val relative = TextOps.replaceChar(classId.relativeName().asText(), '.', '$')
                            val fullName = if (!classPackage.isRoot()) classPackage.asText() + "." + relative else relative
                            val klass = RuntimeSupport.tryLoadClass(javaFinder.classLoader, fullName)
                            javaClass = if (klass != null) ReflectedClass(klass) else null
                        }
                        if (LoadMode.BINARY == null) {
                            // Builds a message listing the Java class, the class id, and the
                            // results of looking up the Kotlin class both by Java class and by
                            // class id, then throws IllegalStateException with it.
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val context = extra as ResolveContext
                            val finder: BinaryClassFinder = (context.components as ResolverComponents).kotlinClassFinder
                            JavaPackageScope.metadataVersionOf(scope)
                            val classFinder = finder as ClassLoaderKotlinFinder
                            val className = (javaClass as ReflectedClass).fqName().asText()
                            val klass = RuntimeSupport.tryLoadClass(classFinder.classLoader, className)
                            val loaded = if (klass != null) BinaryClassFactory.create(klass) else null
                            val javaResult = if (loaded != null) FindResult(loaded) else null
                            val message = builder.append(if (javaResult != null) javaResult.binaryClass else result)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(
                                    LookupResult.findKotlinClass(
                                        (context.components as ResolverComponents).kotlinClassFinder,
                                        classId,
                                        JavaPackageScope.metadataVersionOf(scope)
                                    )
                                ).append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        val fqName = if (javaClass != null) (javaClass as ReflectedClass).fqName() else null
                        // The Java class becomes a lazy model only when its fqName is not root and
                        // its direct parent is this package fragment's fqName; otherwise the
                        // result stays null.
                        if (fqName != null && !fqName.isRoot()) {
                            val parent = fqName.parent()
                            val fragment = scope.packageFragment
                            if (parent == fragment.fqName) {
                                val context = extra as ResolveContext
                                result = LazyJavaClassModel(context, fragment, javaClass, null)
                            }
                        }
                    }
                }
                return result
            }
            // Kind 15 returns the qualifiers for a type position index. A non-null entry in the
            // captured map wins, then the captured array, then NONE.
            15 -> {
                val index = (p1 as Number).toInt()
                val qualifierMap = target as IndexedQualifierMap?
                if (qualifierMap != null) {
                    val byIndex = qualifierMap.byIndex
                    if (byIndex != null) {
                        val qualifiers = (byIndex as Map<*, *>)[index] as TypeQualifierSet?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val all = extra as Array<TypeQualifierSet>
                // Bounds check for the fallback array: with 3 entries, indexes 0 to 2 return an
                // entry, while -1 or 3 return NONE.
                if (index >= 0) {
                    if (index <= all.size - 1) {
                        return all[index]
                    }
                }
                return TypeQualifierSet.NONE
            }
            // Kind 16 is a predicate over annotations, judged together with the type captured in
            // c.
            16 -> {
                val parts = target as SignatureParts
                val type: KotlinTypeMarker? = (extra as TypeWithQualifiers).type
                val annotation = p1 as AnnotationModel
                // External annotations are resolved before any of their properties are read.
                if (annotation is PossiblyExternalAnnotation) {
                    annotation.ensureResolved()
                }
                if (annotation is LazyAnnotationModel) {
                    // A lazy annotation marked as type-use is accepted without looking at the
                    // type. So is any lazy annotation while applicability is
                    // TYPE_PARAMETER_BOUNDS.
                    if (annotation.typeUseAnnotation ||
                        parts.applicability as ApplicabilityContext == ApplicabilityContext.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                if (type != null) {
                    val kotlinType = type as KotlinTypeModel
                    val classifier = kotlinType.constructorModel().declaredClassifier()
                    // Otherwise the annotation is accepted only for a primitive classifier and a
                    // TARGET argument whose enum names include TYPE. A missing TARGET, an empty
                    // name list, or a list without TYPE gives false.
                    if (classifier != null && BuiltInChecks.primitiveTypeOf(classifier) != null) {
                        val resolver: QualifierResolverBase = parts.qualifierResolver()
                        val targetValue = resolver.argumentValue(annotation, AnnotationNames.TARGET)
                        if (targetValue != null) {
                            val names = resolver.enumNames(targetValue, false)
                            if (!names.isEmpty()) {
                                val iterator = names.iterator()
                                // Scans the names, returning true at the first one equal to TYPE's
                                // name and false when the iterator runs out.
                                do {
                                    if (!iterator.hasNext()) {
                                        return false
                                    }
                                } while (iterator.next() as String != TargetKind.TYPE.name)
                                return true
                            }
                        }
                    }
                }
                return false
            }
            // Kind 17 builds the child entries for a type's arguments, pairing each type parameter
            // with its argument. It returns null for a null type, and for a raw flexible type when
            // raw type arguments are skipped.
            17 -> {
                val typeWithQualifiers = p1 as TypeWithQualifiers
                val parts = target as SignatureParts
                val skipRaw = parts.skipRawTypeArguments
                val type: KotlinTypeMarker? = typeWithQualifiers.type
                if (skipRaw) {
                    val rawType: RawTypeMarker?
                    if (type != null) {
                        val context = extra as TypeSystemContext
                        val flexible: FlexibleTypeMarker? = with(context) { type.asFlexibleType() }
                        rawType = if (flexible != null) with(context) { flexible.asRawType() } else null
                    } else {
                        rawType = null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                var result: Any? = null
                if (type != null) {
                    val context = extra as TypeSystemContext
                    with(context) {
                        val constructor: TypeConstructorMarker = type.typeConstructor()
                        val parameters: List<TypeParameterMarker> = constructor.getParameters()
                        val arguments: List<TypeArgumentMarker> = type.getArguments()
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        // Capacity is the smaller of the two sizes, and the loop likewise stops at
                        // the shorter list, so 2 parameters and 3 arguments give 2 entries.
                        val size = Math.min(
                            CollectionSizes.sizeOrDefault(parameters, 10),
                            CollectionSizes.sizeOrDefault(arguments, 10)
                        )
                        val list = ArrayList<TypeWithQualifiers>(size)
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val parameter = parameterIterator.next()
                            val argument = argumentIterator.next()
                            val defaults = typeWithQualifiers.defaultQualifiers
                            val item: TypeWithQualifiers
                            // A star projection has no type, so its entry carries a null type with
                            // the default qualifiers unchanged. Other arguments merge the defaults
                            // with the argument type's own annotations.
                            if (argument.isStarProjection()) {
                                item = TypeWithQualifiers(null, defaults, parameter)
                            } else {
                                val argumentType = argument.getType()
                                val resolver: QualifierResolver = parts.qualifierResolver()
                                val merged = resolver.mergeQualifiers(defaults, (argumentType as KotlinTypeModel).annotations)
                                item = TypeWithQualifiers(argumentType, merged, parameter)
                            }
                            list.add(item)
                        }
                        result = list
                    }
                }
                return result
            }
            // Kind 18 reaches the else branch of a(Identifier).
            18 -> return a(p1 as Identifier)
            // Kinds 19 and 20 expect a Throwable or null argument.
            19 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            20 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            // Kinds 21 to 23, and every kind not listed, treat the argument as the clicked View
            // and go to b.
            21 -> {
                b(p1 as View)
                return Unit
            }
            22 -> {
                b(p1 as View)
                return Unit
            }
            23 -> {
                b(p1 as View)
                return Unit
            }
            else -> {
                b(p1 as View)
                return Unit
            }
        }
    }

    /**
     * Looks a class up by simple name. Kind 13 checks the Java class scope's nested class names
     * first, then generated names, then enum entries, so a name in several sets resolves in that
     * order. A name found nowhere, or a nested class that fails to load, gives null. Every other
     * kind reads a deserialized enum entry.
     */
    fun a(name: Identifier): ClassModel? {
        val kind = a
        var found: ClassModel? = null
        val extra = c
        val target = b_2
        when (kind) {
            13 -> {
                val scope = target as JavaClassScope
                // nestedClassNames is a function and is called again on every lookup.
                val isNested = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.owner
                if (isNested) {
                    val context = extra as ResolveContext
                    val javaFinder = (context.components as ResolverComponents).javaClassFinder
                    // The owner must have a class id; otherwise !! throws NullPointerException.
                    val ownerId = DescriptorIds.classIdOf(owner)!!
                    val nestedId = ownerId.nested(name)
                    val classPackage = nestedId.packageName()
                    val relative = TextOps.replaceChar(nestedId.relativeName().asText(), '.', '$')
                    // Uses the same binary-name rule as kind 14: dots in the relative name become
                    // '$', prefixed by the package unless the package is root.
                    val fullName = if (!classPackage.isRoot()) classPackage.asText() + "." + relative else relative
                    val klass = RuntimeSupport.tryLoadClass(javaFinder.classLoader, fullName)
                    val javaClass = if (klass != null) ReflectedClass(klass) else null
                    if (javaClass != null) {
                        found = LazyJavaClassModel(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = extra as ResolveContext
                    // The generator fills the accumulator. No generated class gives null, exactly
                    // one is returned, and two or more with this name throw IllegalStateException.
                    val accumulator = ListAccumulator()
                    ((context.components as ResolverComponents).classGenerator as SyntheticClassGenerator)
                        .generateNestedClass(context, owner, name, accumulator)
                    val generated = CommonSupport.seal(accumulator)
                    val count = generated.count()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException(("Multiple classes with same name are generated: " + generated).toString())
                        }
                        found = IterableOps.single(generated) as ClassModel
                    }
                } else {
                    // For an enum entry, the entry class is built with a value computed lazily
                    // from the scope. Its annotations are resolved now, and its source element
                    // comes from the reflective source factory.
                    val entry = (scope.enumEntriesByName.invoke() as Map<*, *>)[name] as ReflectedEntry?
                    if (entry != null) {
                        val context = extra as ResolveContext
                        val storage = context.storage()
                        val entryNames = ScopeFunction(scope, 2)
                        val lazyNames = (storage as LockedStorage).lazyValue(entryNames)
                        found = EnumEntryClassModel.create(
                            context.storage(), scope.owner, name, lazyNames,
                            RuntimeSupport.resolveAnnotations(context, entry),
                            ((context.components as ResolverComponents).sourceFactory as ReflectSources).sourceOf(entry)
                        )
                    }
                }
                return found
            }
            else -> {
                // Every other kind looks the name up in the deserialized enum entry index; a
                // missing proto gives null.
                val index = target as EnumEntryIndex
                val proto = (index.entriesByName as Map<*, *>)[name] as EnumEntryMessage?
                if (proto != null) {
                    val owner = extra as DeserializedClassModel
                    // The entry's annotations are loaded lazily through a callback holding the
                    // owner and the proto, and the entry has no source element.
                    found = EnumEntryClassModel.create(
                        owner.context.storageManager(), owner, name, index.enumMemberNames as LazyNullableValue,
                        LazyAnnotationList(owner.context.storageManager(), KindedCallback(owner, 14, proto)),
                        NoSourceElement.INSTANCE
                    )
                }
                return found
            }
        }
    }

    /**
     * Click handler that dismisses the popup before finishing the activity. For kinds 21 and 22
     * the activity is b_2 and the popup is c; for kind 23 and every other kind the two are
     * swapped.
     */
    fun b(view: View) {
        val kind = a
        val extra = c
        val target = b_2
        when (kind) {
            21 -> {
                val activity: Activity = target as AINumberSubcriptionActivity
                (extra as SubsPickBottomPopup).dismiss()
                activity.finish()
                return
            }
            22 -> {
                val activity: Activity = target as AISubAndCreditActivity
                (extra as SubsPickBottomPopup).dismiss()
                activity.finish()
                return
            }
            23 -> {
                (target as SubsPickBottomPopup).dismiss()
                (extra as SubscribeVideoCallPageActivity).finish()
                return
            }
            else -> {
                (target as SubsPickBottomPopup).dismiss()
                (extra as SubscribeWithGiftPageActivity).finish()
                return
            }
        }
    }

    /**
     * Handles a map result. Kind 3 hands the map to a price-map task; kind 4 passes the captured
     * string and the map's values; every other kind reports a page show and then passes the values
     * on.
     */
    fun d(map: Map<*, *>) {
        val kind = a
        val extra = c
        val target = b_2
        when (kind) {
            3 -> {
                val activity = extra as BaseSubscribeActivity2
                val scope: LifecycleCoroutineScopeImpl = LifecycleScopes.scopeOf(activity)
                // Launches the task on the main dispatcher within the activity's lifecycle scope,
                // passing it the map and the captured string.
                RuntimeSupport.launch(
                    scope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    ApplyPriceMapTask(activity, map, target as String, null),
                    2
                )
                return
            }
            4 -> {
                val list = IterableOps.toList(map.values)
                // An empty map leads to a call with two nulls instead of the string and an empty
                // list.
                if (list.isEmpty()) {
                    (extra as (Any?, Any?) -> Any?).invoke(null, null)
                } else {
                    (extra as (Any?, Any?) -> Any?).invoke(target as String, list)
                }
                return
            }
            else -> {
                val list = IterableOps.toList(map.values)
                val req = target as ProductConfigReq
                // The page-show event, carrying the request serialized to JSON, is reported before
                // the callback receives the values.
                EventRouter.reportPageShow(req.showClientType, GsonUtils.toJson(req), false)
                (extra as (Any?) -> Any?).invoke(list)
                return
            }
        }
    }

    /**
     * Starts a stats request through RuntimeSupport.blockOn that reports to the given callback.
     * Kind 7 uses the captured sender; every other kind uses the captured receiver.
     */
    fun e(callback: RTCStatsCollectorCallback) {
        val kind = a
        val extra = c
        val target = b_2
        when (kind) {
            7 -> {
                RuntimeSupport.blockOn(SenderStatsTask(target as StatsSource, callback, extra as RtpSender, null))
                return
            }
            else -> {
                RuntimeSupport.blockOn(ReceiverStatsTask(target as StatsSource, callback, extra as RtpReceiver, null))
                return
            }
        }
    }
}
